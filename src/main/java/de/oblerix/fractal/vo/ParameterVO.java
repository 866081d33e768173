/*
 * Mutable holder for one fractal's settings. The parameter dialog writes it, and the frame and
 * panel read it. A fresh instance has a null type, zeros and false.
 */
package de.oblerix.fractal.vo;

public class ParameterVO {
	/**
	 * The frame compares this against "Mandelbrot" and "Julia" to pick the generator.
	 */
	private String type;
    /**
     * Index from ColorFactory.getColor, used by the panel as its scheme number 0 to 5.
     */
    private int color;
    /**
     * Filled from the dialog's zi field, with cr coming from its z field; the dialog makes both
     * editable only for Julia.
     */
    private double ci;
    private double cr;
    /**
     * Slider value in the range 0 to 50, set by the dialog.
     */
    private int convergenceColor;
    private double xStart;
    private double xEnd;
    private double yStart;
    private double yEnd;
    private boolean convergenceCheck;
    private int maximumDeep;
    
    public int getMaximumDeep() {
        return maximumDeep;
    }

    public void setMaximumDeep(int maximumDeep) {
        this.maximumDeep = maximumDeep;
    }

    public boolean isConvergenceCheck() {
        return convergenceCheck;
    }

    public void setConvergenceCheck(boolean convergenceCheck) {
        this.convergenceCheck = convergenceCheck;
    }

    public double getXEnd() {
        return xEnd;
    }

    public void setXEnd(double end) {
        xEnd = end;
    }

    public double getXStart() {
        return xStart;
    }

    public void setXStart(double start) {
        xStart = start;
    }

    public double getYEnd() {
        return yEnd;
    }

    public void setYEnd(double end) {
        yEnd = end;
    }

    public double getYStart() {
        return yStart;
    }

    public void setYStart(double start) {
        yStart = start;
    }

    public int getConvergenceColor() {
        return convergenceColor;
    }

    public void setConvergenceColor(int convergenceColor) {
        this.convergenceColor = convergenceColor;
    }

    public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

    public double getCi() {
        return ci;
    }

    public void setCi(double ci) {
        this.ci = ci;
    }

    public double getCr() {
        return cr;
    }

    public void setCr(double cr) {
        this.cr = cr;
    }
}
