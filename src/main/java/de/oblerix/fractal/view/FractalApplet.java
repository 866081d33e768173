/*
 * When the applet starts, it opens the fractal editor as a separate top-level FractalFrame window.
 */
package de.oblerix.fractal.view;

import javax.swing.JApplet;

public class FractalApplet extends JApplet {

    public void init() {
        FractalFrame fractalFrame = new FractalFrame();
        fractalFrame.pack();
        fractalFrame.setVisible(true);
    }

    int width, height;
}
