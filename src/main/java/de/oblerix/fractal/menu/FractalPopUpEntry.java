/*
 * Popup entry that switches a fractal panel to one fixed color scheme when pressed.
 */
package de.oblerix.fractal.menu;

import de.oblerix.fractal.view.FractalPanel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;

public class FractalPopUpEntry extends JMenuItem implements MouseListener {

    private FractalPanel _fractalPanel;

    /**
     * Scheme number handed to the panel; the popup menu passes the MandelbrotPanel color constants
     * here.
     */
    private int _colorScheme;

    private String _text;

    public FractalPopUpEntry(FractalPanel fractalPanel, String text, int colorSchema) {
        super(text);
        setActionCommand(text);
        _fractalPanel = fractalPanel;
        _text = text;
        _colorScheme = colorSchema;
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
            _fractalPanel.setColorSchema(_colorScheme);
            // The repaint request follows the scheme change so the panel is redrawn with the new
            // colors.
            _fractalPanel.repaint();
        }
    }

    public void mouseReleased(MouseEvent e) {

    }
}
