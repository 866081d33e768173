import de.oblerix.fractal.view.FractalApplet;

/**
 * Does the applet host's part: creates the applet and calls init(), which opens the frame.
 */
public class FractalAppletExample {

    public static void main(String[] args) {
        FractalApplet applet = new FractalApplet();
        applet.init();
    }
}
