/*
 * Computes an iteration-count grid for the Mandelbrot map z -> z^2 + c starting at z = 0.
 * createPoints steps c over a 1001 by 801 lattice 0.0025 apart, real part -2 to 0.5 and imaginary
 * -1 to 1. The parameter object chooses between checkFast, an escape-time count, and
 * checkConvergence, which counts steps until z stops moving. Points that never meet the chosen
 * test within DEEP steps get its convergence color.
 */
package de.oblerix.fractal.mandelbrot;

import de.oblerix.fractal.complex.Complex;
import de.oblerix.fractal.vo.ParameterVO;

public class Mandelbrot {

    private ParameterVO _parameterVO;

    private static double EPSILON = 0.01D;

    private static int DEEP = 50;

    private static int FACTOR = 40;

    // 1/400 == 0.0025
    private static final double GRAN = (1.0D / (FACTOR * 10));

    private static int xStart = 20 * FACTOR;

    private static int xEnd = 5 * FACTOR;

    private static int yStart = 10 * FACTOR;

    private static int yEnd = 10 * FACTOR;

    private int[][] _points;

    public Mandelbrot(ParameterVO parameterVO) {
        _parameterVO = parameterVO;
        // Sized 1040 by 840; only indices 0..1000 and 0..800 are filled.
        _points = new int[(20 + 5 + 1) * FACTOR][(10 + 10 + 1) * FACTOR];
    }

    public int[][] createPoints() {
        if (_parameterVO.isConvergenceCheck()) {
            for (int x = -xStart; x <= xEnd; x++) {
                for (int y = -yStart; y <= yEnd; y++) {
                    // The imaginary part goes first, so y feeds ci and x the real part.
                    _points[x + xStart][y + yStart] = checkConvergence(y * GRAN,
                            x * GRAN);
                }
            }
        } else {
            for (int x = -xStart; x <= xEnd; x++) {
                for (int y = -yStart; y <= yEnd; y++) {
                    _points[x + xStart][y + yStart]
                            = checkFast(y * GRAN, x * GRAN);
                }
            }
        }
        return _points;
    }

    /**
     * Escape count: e.g. c = 1 gives z = 1 after step 0 and z = 2 after step 1, where |z|^2
     * reaches 4, so it returns 1.
     */
    public int checkFast(double ci, double c) {
        double zi = 0;
        double z = 0;
        double ziT;
        double zT;
        for (int i = 0; i < DEEP; i++) {
            //z_n+1 = z_n^2 + c
            ziT = 2 * (z * zi);
            zT = z * z - zi * zi;
            z = zT + c;
            zi = ziT + ci;
            if (z * z + zi * zi >= 2 * 2) {
                return i;
            }
        }
        return _parameterVO.getConvergenceColor();
    }

    /**
     * Returns the step at which z differs from the previous z by less than EPSILON in both parts;
     * e.g. c = 0 keeps z at 0 and returns 1.
     */
    public int checkConvergence(double ci, double cr) {
        double zi = 0;
        double z = 0;
        double ziT;
        double zT;
        double zi_LAST = 0;
        // 999 keeps the first comparison, of z = 0 against this start value, from matching.
        double z_LAST = 999;
        for (int i = 0; i < DEEP; i++) {
            if (equal(zi, z, zi_LAST, z_LAST)) {
                return i;
            }
            zi_LAST = zi;
            z_LAST = z;
            ziT = 2 * (z * zi);
            zT = z * z - zi * zi;
            z = zT + cr;
            zi = ziT + ci;
        }
        return _parameterVO.getConvergenceColor();
    }

    /**
     * Same convergence test done with Complex objects, but when nothing converges within DEEP
     * steps it returns 0, not the convergence color.
     */
    public static int check(double im, double re) {
        int counter = 0;
        Complex c = new Complex(im, re);
        Complex x = new Complex(0.0D, 0.0D);
        // Imaginary 0 and real 999, so the test at step 0 never matches.
        Complex oldX1 = new Complex(0, 999);
        for (int i = 0; i < DEEP; i++) {
            if (x.equal(oldX1, EPSILON)) {
                counter = i;
                break;
            }
            oldX1 = x;
            x = (x.mult(x)).add(c);
        }
        return counter;
    }

    private static double fabs(double value) {
        if (value < 0)
            return -value;
        return value;
    }

    /**
     * Compares x with y and xi with yi; both must be within EPSILON.
     */
    public static boolean equal(double xi, double x, double yi, double y) {
        if (fabs(x - y) < EPSILON && fabs(xi - yi) < EPSILON) {
            return true;
        }
        return false;
    }
}
