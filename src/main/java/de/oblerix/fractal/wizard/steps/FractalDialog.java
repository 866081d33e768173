/*
 * Modal form for choosing the fractal type, color scheme, convergence color, two complex constants
 * and a strict-check flag. Type, slider and constants start from the shared parameter object.
 * Changing the type toggles which controls are usable: the constant fields for Julia, the check
 * box otherwise. OK parses the constants, copies every control's value into the parameter object
 * and closes; Cancel only sets the cancel flag and closes.
 */
package de.oblerix.fractal.wizard.steps;

import de.oblerix.fractal.util.ColorFactory;
import de.oblerix.fractal.view.FractalFrame;
import de.oblerix.fractal.vo.ParameterVO;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Dialog with parameters.
  */
public class FractalDialog extends FractalAbstractStepDialog {

    private ParameterVO _parameterVO;
    private JComboBox _typeBox;
    private String[] _types;
    private JComboBox _colorBox;
    /**
     * Each color name must be a key known to ColorFactory, or OK fails when converting it.
     */
    private String[] _colors;
    private JTextField _zi;
    private JTextField _z;
    private JSlider _convergenceColor;
    private JCheckBox _convergenceCheck;



    public FractalDialog(FractalFrame parentFrame, ParameterVO parameterVO,
                         String[] types, String[] colors) {
        super(parentFrame);
        setTitle("Parameters");
        _parameterVO = parameterVO;
        _types = types;
        _colors = colors;
        init();
    }

    private void init() {
        String[] buttons = {CANCEL, OK};

        Container container = getContentPane();
        container.setLayout(new BorderLayout());

        JPanel choosePanel = new JPanel();
        choosePanel.add(createTypePanel());
        choosePanel.add(createColorPanel());
        choosePanel.add(createConvergenceColor());
        choosePanel.add(createParameterPanel());
        choosePanel.add(createConvergenceCheck());
        container.add(choosePanel, BorderLayout.CENTER);

        container.add(createButtonPanel(buttons), BorderLayout.SOUTH);

        // Selecting the stored type fires the combo's listener, which runs the Types branch and
        // sets which controls are enabled. This must follow creation of all panels because that
        // branch uses them. With a null type the fields keep the disabled state they were created
        // with.
        if (_parameterVO.getType() != null) {
            _typeBox.setSelectedItem(_parameterVO.getType());
        }

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setLocationRelativeTo(_parentFrame);
        pack();
        // The fixed 220 by 300 size replaces the size pack computed.
        setSize(220, 300);
        }

    private JPanel createConvergenceColor() {
        int COLOR_MIN = 0;
        int COLOR_MAX = 50;
        // JSlider rejects an initial value outside 0 to 50 with IllegalArgumentException, so the
        // stored convergence color must lie in that range; a new parameter object supplies 0.
        int COLOR_INIT = _parameterVO.getConvergenceColor();
        JLabel label=new JLabel("Convergence color", SwingConstants.CENTER);
        _convergenceColor = new JSlider(SwingConstants.HORIZONTAL, COLOR_MIN, COLOR_MAX, COLOR_INIT);
        _convergenceColor.setMajorTickSpacing(10);
        _convergenceColor.setMinorTickSpacing(5);
        _convergenceColor.setPaintTicks(true);
        _convergenceColor.setPaintLabels(true);
        // Only the two ends get text, Black at 0 and White at 50, replacing the numeric tick
        // labels.
        Hashtable labelTable=new Hashtable();
        labelTable.put( new Integer(COLOR_MIN), new JLabel("Black") );
        labelTable.put( new Integer(COLOR_MAX), new JLabel("White") );
        _convergenceColor.setLabelTable(labelTable);
        _convergenceColor.setToolTipText("0 ist black. 255 is white.");

        JPanel panel=new JPanel();
        panel.setLayout(new BorderLayout());
        panel.add(label, BorderLayout.NORTH);
        panel.add(_convergenceColor, BorderLayout.CENTER);

        return panel;
    }

    private JPanel createConvergenceCheck() {
        _convergenceCheck =new JCheckBox("Strict convergence check");
        // No branch of actionPerformed handles this command, so toggling the box does nothing
        // until OK reads its state.
        _convergenceCheck.setActionCommand("convergenceCheck");
        _convergenceCheck.addActionListener(this);
        JPanel panel=new JPanel();
        panel.add(_convergenceCheck);
        return panel;
    }

    private JPanel createParameterPanel() {
        JPanel panel=new JPanel();

        JPanel panelZi=new JPanel();
        panelZi.setLayout(new BorderLayout());
        JLabel labelZi=new JLabel("zi:");
        _zi=new JTextField(3);
        // Shows ci as formatted by String.valueOf, for example 0.0 for a new object, so OK can
        // parse it back even while the field stays disabled.
        _zi.setText(String.valueOf(_parameterVO.getCi()));
        panelZi.add(labelZi, BorderLayout.WEST);
        panelZi.add(_zi, BorderLayout.EAST);

        JPanel panelZ=new JPanel();
        panelZ.setLayout(new BorderLayout());
        JLabel labelZ=new JLabel("z:");
        _z=new JTextField(3);
        _z.setText(String.valueOf(_parameterVO.getCr()));
        panelZ.add(labelZ, BorderLayout.WEST);
        panelZ.add(_z, BorderLayout.EAST);

        panel.add(panelZi);
        panel.add(panelZ);


        // Both fields start disabled, the same state the Types branch sets for any type other than
        // Julia.
        _zi.setEnabled(false);
        _zi.setEditable(false);
        _z.setEnabled(false);
        _z.setEditable(false);
        return panel;
    }

    private JPanel createColorPanel() {
        JPanel panel = new JPanel();
        JLabel label = new JLabel("Color:");
        // Starts on the first name given rather than on the stored color index.
        _colorBox = new JComboBox(_colors);
        panel.add(label);
        panel.add(_colorBox);
        return panel;
    }

    private JPanel createTypePanel() {
        JPanel panel = new JPanel();
        JLabel label = new JLabel("Types:");
        // The listener is attached only after the constructor has selected the first item, so that
        // initial selection reaches no handler.
        _typeBox = new JComboBox(_types);
        _typeBox.setActionCommand("Types");
        _typeBox.addActionListener(this);
        panel.add(label);
        panel.add(_typeBox);
        return panel;
    }

    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        if (command.equals(OK)) {
            System.out.println(OK);
            double ci, cr;
            try {
                ci = Double.parseDouble(_zi.getText());
            } catch (NumberFormatException e1) {
                e1.printStackTrace();
                return;
            }
            try {
                cr = Double.parseDouble(_z.getText());
            } catch (NumberFormatException e1) {
                e1.printStackTrace();
                return;
            }
			// Nothing is written until both numbers parse, so a bad number leaves the parameters
			// unchanged and the dialog still open.
			_parameterVO.setType((String)_typeBox.getSelectedItem());
			// Conversion is by name, so the order of the color list does not matter; for example
			// "Blue" stores 1.
			_parameterVO.setColor(ColorFactory.getColor((String) _colorBox.getSelectedItem()));
            _parameterVO.setConvergenceColor(_convergenceColor.getValue());
            _parameterVO.setConvergenceCheck(_convergenceCheck.isSelected());
            _parameterVO.setCi(ci);
            _parameterVO.setCr(cr);
            dispose();
        } else if (command.equals(CANCEL)) {
            System.out.println(CANCEL);
            _isCancelled = true;  // mark flag
            dispose();
        } else if (command.equals("Types")) {
            // Any type other than "Julia" disables the constant fields and enables the check box
            // again.
            if (((String)_typeBox.getSelectedItem()).equals("Julia")) {
                _zi.setEnabled(true);
                _zi.setEditable(true);
                _z.setEnabled(true);
                _z.setEditable(true);
                _convergenceCheck.setEnabled(false);
            } else {
                _zi.setEnabled(false);
                _zi.setEditable(false);
                _z.setEnabled(false);
                _z.setEditable(false);
                _convergenceCheck.setEnabled(true);
            }

        }

    }
}
