/*
 * Menu item that runs the new-fractal wizard and then puts the chosen fractal into the frame. On
 * each press it hands the wizard the parameters from the previous run, reads back the new ones,
 * builds a Mandelbrot or Julia grid, wraps it in a FractalPanel and swaps that panel into the
 * frame's content pane. The frame is also given the panel so other menu items can reach it.
 */
package de.oblerix.fractal.menu;

import de.oblerix.fractal.julia.Julia;
import de.oblerix.fractal.mandelbrot.Mandelbrot;
import de.oblerix.fractal.view.FractalFrame;
import de.oblerix.fractal.view.FractalPanel;
import de.oblerix.fractal.vo.ParameterVO;
import de.oblerix.fractal.wizard.FractalNewWizard;

import java.awt.BorderLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;

public class FractalNewMenuItem extends JMenuItem implements MouseListener {

    private FractalFrame _parentFrame;

    private String _text;

    /**
     * Null until the first press; afterwards the last parameters read from the wizard, passed in
     * again on the next press.
     */
    private ParameterVO _parameterVO;

    public FractalNewMenuItem(FractalFrame parentFrame, String text) {
        super(text);
        setActionCommand(text);
        _parentFrame = parentFrame;
        _text = text;
        addMouseListener(this);
    }

    public void mouseClicked(MouseEvent e) {

    }

    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }

    public void mousePressed(MouseEvent e) {
        if (((JMenuItem) e.getSource()).getActionCommand().equals(_text)) {
            FractalNewWizard wizard = new FractalNewWizard(_parentFrame, _parameterVO);
            wizard.open();
            _parameterVO = wizard.getParameterVO();
            FractalPanel fractalPanel = null;

            // Only the exact type strings Mandelbrot and Julia build a panel; a null or other type
            // leaves the frame as it was.
            if (_parameterVO.getType() != null && _parameterVO.getType().equals("Mandelbrot")) {
                Mandelbrot mandelbrot = new Mandelbrot(_parameterVO);
                fractalPanel = new FractalPanel(mandelbrot.createPoints(),
                        _parameterVO);
            } else if (_parameterVO.getType() != null && _parameterVO.getType().equals("Julia")) {
                Julia julia = new Julia(_parameterVO);
                fractalPanel = new FractalPanel(julia.createPoints(),
                        _parameterVO);
            }

            if (fractalPanel != null) {
                // Old content is removed first so the new panel replaces the previous one; pack
                // then resizes the frame to fit the panel.
                _parentFrame.getContentPane().removeAll();
                _parentFrame.getContentPane().add(fractalPanel, BorderLayout.CENTER);
                _parentFrame.pack();
                fractalPanel.repaint();
                _parentFrame.repaint();
                // Registering the panel lets Save as find it through getFractalPanel.
                _parentFrame.setFractalPanel(fractalPanel);
            }
        }
    }

    public void mouseReleased(MouseEvent e) {

    }
}
