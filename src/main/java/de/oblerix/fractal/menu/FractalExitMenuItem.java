/*
 * A menu item that ends the JVM when the mouse is pressed on it, instead of when an action fires.
 * It registers itself as its own mouse listener and leaves every other mouse callback empty.
 */
package de.oblerix.fractal.menu;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;

/**
 * Menu item that ends the program on mouse press, listening to raw mouse events.
 */
public class FractalExitMenuItem extends JMenuItem implements MouseListener {

    /**
     * The label from the constructor, which is also set as the action command; mousePressed
     * compares the command against it.
     */
    private String _text;

    public FractalExitMenuItem(String text) {
        super(text);
        setActionCommand(text);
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
        // The item exits only while the source's action command still equals the constructor text,
        // so giving it another action command turns the exit off.
        if (((JMenuItem) e.getSource()).getActionCommand().equals(_text)) {
            System.exit(0);
        }
    }

    public void mouseReleased(MouseEvent e) {

    }
}
