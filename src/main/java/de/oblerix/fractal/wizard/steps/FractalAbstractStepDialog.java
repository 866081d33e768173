/*
 * Base for the modal dialogs. It keeps the parent frame and builds panels of buttons whose labels
 * double as action commands, routed to the subclass's actionPerformed. It also exposes a cancel
 * flag that subclasses set.
 */
package de.oblerix.fractal.wizard.steps;

import de.oblerix.fractal.view.FractalFrame;

import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public abstract class  FractalAbstractStepDialog  extends JDialog implements ActionListener
{
    protected static final String OK = "OK";
    protected static final String NEXT = "Next";
    protected static final String CANCEL = "Cancel";
    protected static final String FINISH = "Finish";
    protected FractalFrame _parentFrame;
    protected boolean _isCancelled;

    public FractalAbstractStepDialog(FractalFrame parentFrame) {
        // true makes the dialog modal, so setVisible(true) blocks the caller until the dialog is
        // disposed.
        super(parentFrame, true);
        _parentFrame = parentFrame;
    }

    public boolean isCancelled()
    {
        return _isCancelled;
    }
    protected JPanel createDescriptionPanel(String descriptionText) {
        JPanel panel = new JPanel();
        JLabel label = new JLabel(descriptionText, new ImageIcon("./config/blau.gif"), SwingConstants.LEFT);
        panel.add(label);
        return panel;
    }

    protected JPanel createButtonPanel(String[] buttons) {
        JPanel panel = new JPanel();
        for (int i = 0; i < buttons.length; i++) {
            JButton button = new JButton(buttons[i]);
            // The label is the command, so subclasses compare commands against OK, CANCEL and the
            // other constants.
            button.setActionCommand(buttons[i]);
            button.addActionListener(this);
            panel.add(button);
        }
        return panel;
    }
}
