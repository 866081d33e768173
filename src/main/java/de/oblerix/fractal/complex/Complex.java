/*
 * Immutable complex number whose constructor takes the imaginary part first; add and mult return
 * new objects, and equal compares both parts within a tolerance.
 */
package de.oblerix.fractal.complex;

public class Complex {

    private double _im;

    private double _re;

    public Complex(double im, double re) {
        _im = im;
        _re = re;
    }

    public double getIm() {
        return _im;
    }

    public double getRe() {
        return _re;
    }

    public Complex add(Complex other) {
        return new Complex(_im + other.getIm(), _re + other.getRe());
    }

    /**
     * Gives (re*other.re - im*other.im) + (re*other.im + im*other.re)i, passed imaginary part
     * first; e.g. i times i gives -1.
     */
    public Complex mult(Complex other) {
        return new Complex(_re * other.getIm() + other.getRe() * _im, other
                .getRe()
                * _re + other.getIm() * _im * -1);
    }

    private static double fabs(double value) {
        if (value < 0)
            return value * -1;
        return value;
    }

    /**
     * True only when both parts differ by strictly less than epsilon.
     */
    public boolean equal(Complex other, double epsilon) {
        if (fabs(_re - other.getRe()) < epsilon
                && fabs(_im - other.getIm()) < epsilon) {
            return true;
        }
        return false;
    }

    public String toString() {
        return _im + "i+" + _re;
    }
}
