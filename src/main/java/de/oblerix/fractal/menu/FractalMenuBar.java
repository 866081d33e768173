/*
 * Builds the application's menu bar: a File menu with New, Options, Save as and Exit, and an Info
 * menu with About, each item except Exit given the frame it acts on.
 */
package de.oblerix.fractal.menu;

import de.oblerix.fractal.view.FractalFrame;

import java.awt.event.KeyEvent;

import javax.swing.Box;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JSeparator;

public class FractalMenuBar {

    private FractalFrame _fractalFrame;

    public FractalMenuBar(FractalFrame fractalFrame) {
        _fractalFrame = fractalFrame;
    }

    public JMenuBar createMenuBar() {
        JMenuBar menuBar;
        JMenu menu;
        menuBar = new JMenuBar();

        //Build the first menu.
        menu = new JMenu("File");
        menu.setMnemonic(KeyEvent.VK_F);
        menu.getAccessibleContext().setAccessibleDescription(
                "File menu");
        menuBar.add(menu);

        menu.add(new FractalNewMenuItem(_fractalFrame, "New"));

        menu.add(new FractalOptionMenuItem(_fractalFrame, "Options"));

        menu.add(new FractalSaveAsMenuItem(_fractalFrame, "Save as..."));

        menu.add(new JSeparator());

        menu.add(new FractalExitMenuItem("Exit"));

        // The glue takes up the free width, pushing the Info menu to the right edge of the bar.
        menuBar.add(Box.createHorizontalGlue());
        menu = new JMenu("Info");
        menu.setMnemonic(KeyEvent.VK_I);
        menu.getAccessibleContext().setAccessibleDescription(
                "Info");

        menuBar.add(menu);

        menu.add(new FractalAboutMenuItem(_fractalFrame, "About"));

        return menuBar;
    }
}
