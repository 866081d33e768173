/*
 * Opens the modal parameter dialog, first creating a parameter object if none was given. The
 * dialog writes straight into that object, so after open returns getParameterVO holds the choices.
 */
package de.oblerix.fractal.wizard;

import de.oblerix.fractal.util.ColorFactory;
import de.oblerix.fractal.view.FractalFrame;
import de.oblerix.fractal.vo.ParameterVO;
import de.oblerix.fractal.wizard.steps.FractalDialog;

public class FractalNewWizard {

     private FractalFrame _parentFrame;
    private ParameterVO _parameterVO;

    public FractalNewWizard(FractalFrame parentFrame, ParameterVO parameterVO) {
        _parentFrame = parentFrame;
        _parameterVO=parameterVO;
    }

    public void open() {
        if (_parameterVO==null) {
            _parameterVO=new ParameterVO();
        }

        String[] types=new String[]{"Mandelbrot", "Julia"};
        // This order only sets the list order, because the dialog converts the chosen name through
        // ColorFactory.
        String[] colors =
            new String[]{ColorFactory.COLOR_BLUE, ColorFactory.COLOR_CYAN, ColorFactory.COLOR_GREEN,
                         ColorFactory.COLOR_MAGENTA, ColorFactory.COLOR_RED, ColorFactory.COLOR_YELLOW};

        FractalDialog dialog = new FractalDialog(_parentFrame, _parameterVO, types, colors);
        dialog.setVisible(true);
    }

    public ParameterVO getParameterVO() {
        return _parameterVO;
    }
}
