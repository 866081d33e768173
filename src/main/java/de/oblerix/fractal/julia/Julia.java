/*
 * Computes an escape-time grid for the Julia set of z -> z^2 + c, with c read from the parameter
 * object. createPoints walks a 1001 by 751 lattice of starting points spaced 0.004 apart, covering
 * -2 to 2 on the real axis and -1.5 to 1.5 on the imaginary, and stores each checkJulia result at
 * the shifted index. Points still inside the bound after DEEP steps get the configured convergence
 * color.
 */
package de.oblerix.fractal.julia;

import de.oblerix.fractal.vo.ParameterVO;

public class Julia {

    private static int DEEP = 50;

    private static int FACTOR = 25;

    private static final double GRAN = (1.0D / (FACTOR * 10));

    private static int xS = 20;

    private static int xE = 20;

    private static int yS = 15;

    private static int yE = 15;

    private static int xStart = xS * FACTOR;

    private static int xEnd = xE * FACTOR;

    private static int yStart = yS * FACTOR;

    private static int yEnd = yE * FACTOR;

    private int[][] _points;

    private double _ci;

    private double _cr;

    private int _convergenceColor;

    private ParameterVO _parameterVO;

    public Julia(ParameterVO parameterVO) {
        _parameterVO = parameterVO;
        _ci = _parameterVO.getCi();
        _cr = _parameterVO.getCr();
        _convergenceColor = _parameterVO.getConvergenceColor();
        // The array is 1025 by 775, a little larger than the 1001 by 751 cells createPoints fills;
        // the rest stay 0.
        _points = new int[(xS + xE + 1) * FACTOR][(yS + yE + 1) * FACTOR];
    }

    public int[][] createPoints() {
        for (int x = -xStart; x <= xEnd; x++) {
            for (int y = -yStart; y <= yEnd; y++) {
                // Adding xStart and yStart shifts -500..500 and -375..375 to indices starting at
                // 0.
                _points[x + xStart][y + yStart] = checkJulia(x * GRAN, y * GRAN,
                        _ci, _cr);
            }
        }
        return _points;
    }

    /**
     * Same loop as checkJulia, but always from the fixed start 0.6 - 0.4i, so only c varies
     * between calls.
     */
    public int checkJulia2(double ci, double cr) {
        double x = 0.6;
        double y = -0.4;
        // random point is +2 - -2 +2i - -2i
        double t1 = Math.max(Math.abs(x), 2);
        double t2 = Math.max(Math.abs(y), 2);
        double R2 = t1 * t1 + t2 * t2;
        double x2 = x * x;
        double y2 = y * y;
        for (int i = 0; i < DEEP; i++) {
            if ((x2 + y2) > R2) {
                return i;
            }
            y = 2 * x * y + ci;
            x = x2 - y2 + cr;
            x2 = x * x;
            y2 = y * y;
        }
        return _convergenceColor;
    }

    /**
     * Returns the first step i at which x^2 + y^2 exceeds R2, or the convergence color when all
     * DEEP steps stay inside.
     */
    public int checkJulia(double x, double y, double ci, double cr) {
        // random point is +2 - -2 +2i - -2i
        double t1 = Math.max(Math.abs(x), 2);
        double t2 = Math.max(Math.abs(y), 2);
        // For starting points inside ±2, t1=t2=2 and R2 = 8, the square of the radius sqrt(8).
        double R2 = t1 * t1 + t2 * t2;
        double x2 = x * x;
        double y2 = y * y;
        for (int i = 0; i < DEEP; i++) {
            if ((x2 + y2) > R2) {
                return i;
            }
            // y is updated first while x still holds the old value; x then uses the saved squares
            // x2 and y2, so both updates see the previous point.
            y = 2 * x * y + ci;
            x = x2 - y2 + cr;
            x2 = x * x;
            y2 = y * y;
        }
        return _convergenceColor;
    }
}
