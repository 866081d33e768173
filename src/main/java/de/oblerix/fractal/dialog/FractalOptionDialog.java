/*
 * Builds an options dialog whose content pane holds only a row of Cancel and OK buttons at the
 * bottom. Pressing a button prints its command, and the dialog then closes. Cancel also sets the
 * cancel flag it inherits.
 */
package de.oblerix.fractal.dialog;

import de.oblerix.fractal.view.FractalFrame;
import de.oblerix.fractal.wizard.steps.FractalAbstractStepDialog;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;

/**
 * Dialog with options.
 */
public class FractalOptionDialog extends FractalAbstractStepDialog {

    public FractalOptionDialog(FractalFrame parentFrame) {
        super(parentFrame);
        setTitle("Options");
        // init() calls pack() last, so the dialog takes the size of its button row.
        init();
    }

    private void init() {
        String[] buttons = {CANCEL, OK};

        Container container = getContentPane();
        container.setLayout(new BorderLayout());
        container.add(createButtonPanel(buttons), BorderLayout.SOUTH);

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setLocationRelativeTo(_parentFrame);
        pack();
    }

    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        if (command.equals(OK)) {
            System.out.println(OK);
        } else if (command.equals(CANCEL)) {
            System.out.println(CANCEL);
            _isCancelled = true;  // mark flag
        }
        // The dialog closes after any command, even one that is neither OK nor CANCEL.
        dispose();
    }
}
