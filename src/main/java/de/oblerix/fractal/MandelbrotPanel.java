/*
 * Shows a grid of per-pixel iteration counts in an AWT window and can write the same picture to a
 * JPEG file. Callers fill the grid through setPoints and choose one of six color schemes. Both
 * paint and save go through paintIntoGraphics, which turns each count into a color and fills one
 * pixel per cell. On screen the grid is shifted by fixed offsets to clear the window border, and
 * save takes that shift back. Closing the window ends the whole program.
 */
package de.oblerix.fractal;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class MandelbrotPanel extends Frame {

    private int _x;

    private int _y;

    /**
     * Iteration counts indexed [x][y], sized xsize by ysize in the constructor; setPoints outside
     * that range throws ArrayIndexOutOfBoundsException.
     */
    private int[][] _colors;

    private static final int PIXELSIZE = 1;

    private static final int OFFSET_X = 10;

    private static final int OFFSET_Y = 30;

    public static int COLOR_RED = 0;

    public static int COLOR_BLUE = 1;

    public static int COLOR_GREEN = 2;

    public static int COLOR_MAGENTA = 3;

    public static int COLOR_CYAN = 4;

    public static int COLOR_YELLOW = 5;

    /**
     * Selects the channel mapping in paintIntoGraphics; a value outside 0 to 5 matches no case and
     * leaves every pixel black.
     */
    private int _color_scheme;

    public MandelbrotPanel(int xsize, int ysize, int color) {
        _color_scheme = color;
        _colors = new int[xsize][ysize];
        _x = xsize;
        _y = ysize;
        addWindowListener(new WindowAdapter() {
            // Enable the user to close the window in the usual way.
            public void windowClosing(WindowEvent ev) {
                dispose();
                // Exits the JVM, so closing this frame ends the whole program, not just this
                // window.
                System.exit(0);
            }
        });
    }

    public void setColorSchema(int color) {
        _color_scheme = color;
    }

    public void setPoints(int x, int y, int color) {
        _colors[x][y] = color;
    }

    public void save(File file) {
        // The image is exactly the grid size; the window offsets are not part of it.
        BufferedImage bufferedImage = new BufferedImage(_x, _y,
                BufferedImage.TYPE_INT_RGB);
        Graphics grImage = bufferedImage.getGraphics();
        // The window offsets are taken back, so the image holds the grid from its corner.
        grImage.translate(-OFFSET_X, -OFFSET_Y);
        paintIntoGraphics(grImage);

        try {
            // A write error is only printed, and the method returns normally.
            ImageIO.write(bufferedImage, "jpg", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void paintIntoGraphics(Graphics gr) {
        double t1;
        int c1, c2;
        // Counts are scaled against 50: count 0 gives black and count 50 gives white in every
        // scheme.
        int imax = 50;
        for (int x = 0; x < _x; x++) {
            for (int y = 0; y < _y; y++) {
                try {
                    t1 = (1.0 * _colors[x][y]) / imax;
                    // c1 rises over the lower half of the range and c2 over the upper half; e.g.
                    // count 10 gives t1 = 0.2, c1 = 102, c2 = 0, and count 25 gives c1 = 255, c2 =
                    // 0.
                    c1 = (int) Math.min(255 * 2 * t1, 255);
                    c2 = (int) Math.max(255 * ((2 * t1) - 1), 0);
                    int r = 0, g = 0, b = 0;
                    // Each scheme puts c1 into one or two channels and c2 into the rest, so low
                    // counts show the scheme's hue and high counts fade toward white.
                    switch (_color_scheme) {
                        case 0:
                            r = c1;
                            g = c2;
                            b = c2;
                            break;
                        case 1:
                            r = c2;
                            g = c1;
                            b = c2;
                            break;
                        case 2:
                            r = c2;
                            g = c2;
                            b = c1;
                            break;
                        case 3:
                            r = c1;
                            g = c1;
                            b = c2;
                            break;
                        case 4:
                            r = c2;
                            g = c1;
                            b = c1;
                            break;
                        case 5:
                            r = c1;
                            g = c2;
                            b = c1;
                            break;
                    }
                    gr.setColor(new Color(r, b, g));
                } catch (IllegalArgumentException ex) {
                    // A count above 50 or below 0 pushes a channel outside 0 to 255 and Color
                    // throws; the count is printed and the cell is filled with whatever color was
                    // set last.
                    System.out.println("Color=" + _colors[x][y]);
                    ex.printStackTrace();
                }
                // Each cell is a PIXELSIZE square shifted by the window offsets, so cell (0,0)
                // lands at (10,30).
                gr.fillRect(x + OFFSET_X, y + OFFSET_Y, PIXELSIZE,
                        PIXELSIZE);
            }
        }
    }

    /**
     * super.paint runs first, then the grid is drawn over it on every repaint.
     */
    public void paint(Graphics gr) {
        super.paint(gr);
        paintIntoGraphics(gr);
    }
}
