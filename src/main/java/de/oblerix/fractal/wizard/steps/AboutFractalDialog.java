package de.oblerix.fractal.wizard.steps;

import de.oblerix.fractal.view.FractalFrame;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Shows the copyright.
 */
public class AboutFractalDialog extends FractalAbstractStepDialog {

    public AboutFractalDialog(FractalFrame parentFrame) {
        super(parentFrame);
        init();
    }

    private void init() {
        String[] buttons = {OK};

        Container container = getContentPane();
        container.setLayout(new BorderLayout());

        ImageIcon imageIcon = new ImageIcon("./config/Copyright.jpg");
        JLabel label = new JLabel(imageIcon);
        container.add(label, BorderLayout.CENTER);

        container.add(createButtonPanel(buttons), BorderLayout.SOUTH);

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setResizable(false);

        // getLocationOnScreen needs the parent frame to be showing, otherwise it throws
        // IllegalComponentStateException; the dialog opens at the frame's top-left corner.
        setLocation(_parentFrame.getLocationOnScreen());
        pack();
        // Setting the size after pack replaces the packed size with a fixed 980 by 840.
        setSize(new Dimension(980, 840));
    }


    /**
     * Every command ends in dispose, so the dialog closes whichever button fired.
     */
    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        if (command.equals(OK)) {
            System.out.println(OK);
        } else if (command.equals(CANCEL)) {
            System.out.println(CANCEL);
            _isCancelled = true;  // mark flag
        }
        dispose();
    }
}
