/*
 * Unit tests for complex arithmetic, the Mandelbrot and Julia escape checks, the colour-name
 * lookup, the JPEG file filter and the saving of a panel. Every fractal test builds its parameters
 * through one helper that sets the convergence colour to 42. That lets an assert tell a point that
 * stays apart from one that escapes after a counted number of steps.
 */
package de.oblerix.fractal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.oblerix.fractal.complex.Complex;
import de.oblerix.fractal.julia.Julia;
import de.oblerix.fractal.mandelbrot.Mandelbrot;
import de.oblerix.fractal.menu.JPGFilter;
import de.oblerix.fractal.util.ColorFactory;
import de.oblerix.fractal.vo.ParameterVO;

import java.awt.Color;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rules the drawing jobs rest on.
 */
public class FractalRulesTest {

    /**
     * JUnit gives each test a fresh directory and deletes it afterwards, so saved files never
     * collide between tests.
     */
    @Rule
    public TemporaryFolder _folder = new TemporaryFolder();

    /**
     * The arguments are the imaginary part first, then the real part, the same order Complex uses.
     * 42 differs from every step count asserted below.
     */
    private static ParameterVO parameters(double ci, double cr) {
        ParameterVO parameterVO = new ParameterVO();
        parameterVO.setConvergenceColor(42);
        parameterVO.setCi(ci);
        parameterVO.setCr(cr);
        return parameterVO;
    }

    @Test
    public void complexMultipliesAddsAndCompares() {
        // (1+2i)(3+4i) = -5+10i; the constructor takes the imaginary part first.
        Complex product = new Complex(2, 1).mult(new Complex(4, 3));
        assertEquals(-5, product.getRe(), 1e-12);
        assertEquals(10, product.getIm(), 1e-12);
        Complex sum = new Complex(2, 1).add(new Complex(4, 3));
        assertEquals(4, sum.getRe(), 1e-12);
        assertEquals(6, sum.getIm(), 1e-12);
        // A difference of 0.005 in each part lies within 0.01, but a difference of 0.02 in the
        // imaginary part does not.
        assertTrue(new Complex(0, 0).equal(new Complex(0.005, -0.005), 0.01));
        assertFalse(new Complex(0, 0).equal(new Complex(0, 0.02), 0.01));
    }

    @Test
    public void mandelbrotChecks() {
        Mandelbrot mandelbrot = new Mandelbrot(parameters(0, 0));
        // c = 1: 1, 2 reaches |z| = 2 at the second step.
        assertEquals(1, mandelbrot.checkFast(0, 1));
        // For c = 0, z stays at 0 and never reaches 2, so the check gives the convergence colour
        // 42.
        assertEquals(42, mandelbrot.checkFast(0, 0));
        // c = -2: 0, -2, 2, 2 settles at the fourth value; c = 1 never settles.
        assertEquals(3, mandelbrot.checkConvergence(0, -2));
        assertEquals(42, mandelbrot.checkConvergence(0, 1));
        // The static check agrees on 3 for c = -2, but for c = 1 it gives 0 rather than the
        // parameter colour.
        assertEquals(3, Mandelbrot.check(0, -2));
        assertEquals(0, Mandelbrot.check(0, 1));
    }

    @Test
    public void juliaChecksAndLaysTheRealAxisAcross() {
        Julia julia = new Julia(parameters(0, -1));
        // |z|^2 is held against 8, so for c = -1, 2 leaves after one step; for c = -2, 1.9 stays.
        assertEquals(1, julia.checkJulia(2, 0, 0, -1));
        // For z = 0 and c = -1 the orbit cycles 0, -1, 0, -1, so it stays and gets 42.
        assertEquals(42, julia.checkJulia(0, 0, 0, -1));
        // With c = -2, the real interval [-2, 2] maps into itself, so |z|^2 never goes above 4.
        assertEquals(42, julia.checkJulia(1.9, 0, 0, -2));
        // Grid cell (500, 375) is 0; a step is 0.004. For c = -1, 1.2 stays bounded and 1.2i
        // leaves after two steps.
        int[][] points = julia.createPoints();
        assertEquals(42, points[800][375]);
        assertEquals(2, points[500][675]);
    }

    @Test
    public void colorFactoryMapsNamesToSchemes() {
        // Each ColorFactory name constant must map to the matching MandelbrotPanel scheme
        // constant.
        assertEquals(MandelbrotPanel.COLOR_RED, ColorFactory.getColor(ColorFactory.COLOR_RED));
        assertEquals(MandelbrotPanel.COLOR_CYAN, ColorFactory.getColor(ColorFactory.COLOR_CYAN));
        assertEquals(MandelbrotPanel.COLOR_YELLOW, ColorFactory.getColor(ColorFactory.COLOR_YELLOW));
    }

    @Test
    public void jpgFilterShowsFoldersAndJpgFilesOnly() throws Exception {
        JPGFilter filter = new JPGFilter();
        // The temporary root is a directory, so it is accepted whatever its name.
        assertTrue(filter.accept(_folder.getRoot()));
        // The file need not exist: a missing path is not a directory, so only its name suffix
        // decides.
        assertTrue(filter.accept(new File("picture.jpg")));
        assertFalse(filter.accept(new File("picture.png")));
    }

    @Test
    public void mandelbrotPanelSavesItsPointsInTheScheme() throws Exception {
        MandelbrotPanel panel = new MandelbrotPanel(40, 60, MandelbrotPanel.COLOR_RED);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 60; y++) {
                panel.setPoints(x, y, 10);
            }
        }
        // The scheme is switched after the counts are set, so the saved image has to use the
        // scheme in force when save runs.
        panel.setColorSchema(MandelbrotPanel.COLOR_GREEN);
        File file = _folder.newFile("panel.jpg");
        panel.save(file);
        // The saved image holds the grid from its corner; count 10 gives a channel of 102.
        Color color = new Color(ImageIO.read(file).getRGB(0, 0));
        // The bounds are loose because JPEG compression moves channel values away from the exact
        // 102.
        assertTrue(color.getGreen() > 80 && color.getRed() < 30 && color.getBlue() < 30);
        panel.dispose();
    }
}
