package de.oblerix.fractal.menu;

import de.oblerix.fractal.MandelbrotPanel;
import de.oblerix.fractal.view.FractalPanel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPopupMenu;

public class FractalPopUpMenu extends JPopupMenu implements MouseListener {

    private FractalPanel _fractalPanel;

    public FractalPopUpMenu(FractalPanel fractalPanel) {
        _fractalPanel = fractalPanel;
    }

    public void mouseClicked(MouseEvent e) {

    }

    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }

    public void mousePressed(MouseEvent evt) {
        // On Linux the popup trigger comes with the press, on Windows with the release.
        mouseReleased(evt);
    }

    public void mouseReleased(MouseEvent evt) {
        // The menu is built and shown only when this press or release is the platform's popup
        // trigger, so the other event of the click leaves the shown entries alone.
        if (evt.isPopupTrigger()) {
            // Entries are rebuilt each time. removeAll runs first so they do not pile up.
            removeAll();
            add(new FractalPopUpEntry(_fractalPanel, "Red", MandelbrotPanel.COLOR_RED));
            add(new FractalPopUpEntry(_fractalPanel, "Blue", MandelbrotPanel.COLOR_BLUE));
            add(new FractalPopUpEntry(_fractalPanel, "Magenta", MandelbrotPanel.COLOR_MAGENTA));
            add(new FractalPopUpEntry(_fractalPanel, "Yellow", MandelbrotPanel.COLOR_YELLOW));
            add(new FractalPopUpEntry(_fractalPanel, "Green", MandelbrotPanel.COLOR_GREEN));
            add(new FractalPopUpEntry(_fractalPanel, "Cyan", MandelbrotPanel.COLOR_CYAN));
            show(evt.getComponent(), evt.getX(), evt.getY());
        }
    }
}
