/*
 * Menu item that opens a new about dialog for its frame on each mouse press.
 */
package de.oblerix.fractal.menu;

import de.oblerix.fractal.view.FractalFrame;
import de.oblerix.fractal.wizard.steps.AboutFractalDialog;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;

public class FractalAboutMenuItem extends JMenuItem implements MouseListener {

    private FractalFrame _parentFrame;

    private String _text;

    public FractalAboutMenuItem(FractalFrame parentFrame, String text) {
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
        // The action command was set to the label given to the constructor, so this test passes
        // for presses on this item; each pass builds a fresh dialog.
        if (((JMenuItem) e.getSource()).getActionCommand().equals(_text)) {
            AboutFractalDialog dialog = new AboutFractalDialog(_parentFrame);
            dialog.setVisible(true);
        }
    }

    public void mouseReleased(MouseEvent e) {

    }
}
