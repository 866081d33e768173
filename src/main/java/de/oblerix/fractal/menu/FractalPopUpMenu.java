package de.oblerix.fractal.menu;

import de.oblerix.fractal.MandelbrotPanel;
import de.oblerix.fractal.view.FractalPanel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPopupMenu;

public class FractalPopUpMenu extends JPopupMenu implements MouseListener {

    private FractalPanel _mandelbrotPanel;

    public FractalPopUpMenu(FractalPanel mandelbrotPanel) {
        _mandelbrotPanel = mandelbrotPanel;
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
            add(new FractalPopUpEntry(_mandelbrotPanel, "Red", MandelbrotPanel.COLOR_RED));
            add(new FractalPopUpEntry(_mandelbrotPanel, "Blue", MandelbrotPanel.COLOR_BLUE));
            add(new FractalPopUpEntry(_mandelbrotPanel, "Magenta", MandelbrotPanel.COLOR_MAGENTA));
            add(new FractalPopUpEntry(_mandelbrotPanel, "Yellow", MandelbrotPanel.COLOR_YELLOW));
            add(new FractalPopUpEntry(_mandelbrotPanel, "Green", MandelbrotPanel.COLOR_GREEN));
            add(new FractalPopUpEntry(_mandelbrotPanel, "Cyan", MandelbrotPanel.COLOR_CYAN));
            show(evt.getComponent(), evt.getX(), evt.getY());
        }
    }
}
