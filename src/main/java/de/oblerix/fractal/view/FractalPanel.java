/*
 * Holds a grid of iteration counts, paints it once into an offscreen RGB image of the same width
 * and height, and copies that image to the screen in paint. The color scheme index, taken from the
 * parameters and changeable later, picks which channels get the two ramp values derived from each
 * count. Saving renders into a new image and writes it as JPEG.
 */
package de.oblerix.fractal.view;

import de.oblerix.fractal.menu.FractalPopUpMenu;
import de.oblerix.fractal.vo.ParameterVO;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

/**
 * The panel where the fractal is drawn.
 */
public class FractalPanel extends JPanel {

    private int _x;
    private int _y;
    /**
     * Each grid cell becomes one 1x1 pixel at its own coordinates, since both offsets are zero.
     */
    private final static int PIXELSIZE=1;
    private final static int OFFSET_X=0;
    private final static int OFFSET_Y=0;

    private Image _offscreenImage;
    private int _color_scheme;
    private int[][] _points;

    private ParameterVO _parameterVO;

    public FractalPanel(int[][] points, ParameterVO parameterVO) {
        _points=points;
        _parameterVO=parameterVO;
        if (_parameterVO != null) {
            _color_scheme=_parameterVO.getColor();
        }
         if (points != null) {
             // The grid is indexed points[x][y], so the outer length is the width; an empty outer
             // array makes points[0] throw.
             _y=points[ 0 ].length;
             _x=points.length;
             _offscreenImage = new
                     BufferedImage(_x, _y, BufferedImage.TYPE_INT_RGB);
             paintIntoGraphics();
         }
        addMouseListener(new FractalPopUpMenu(this));
    }

    public ParameterVO getParameters() {
        return _parameterVO;
    }

    /**
     * Redraws the cached image, where there is one, so the next paint shows the new scheme.
     */
    public void setColorSchema(int color) {
        _color_scheme=color;
        if (_offscreenImage != null) {
            paintIntoGraphics();
        }
    }

    /**
     * Renders a new image before writing, so the file shows the current scheme; an I/O failure is
     * only printed. A panel made without points has zero width and height, which BufferedImage
     * rejects with IllegalArgumentException.
     */
    public void save(File file) {
        try {
            _offscreenImage = new
                    BufferedImage(_x, _y, BufferedImage.TYPE_INT_RGB);
            paintIntoGraphics();
            ImageIO.write((BufferedImage)_offscreenImage, "jpg", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void paintIntoGraphics() {
        /* Get the Offscreen Graphics Object */
        Graphics grOff=_offscreenImage.getGraphics();

        // Counts are scaled against 50: t1 = count/50, c1 reaches 255 at count 25, and c2 starts
        // rising at 25 and reaches 255 at 50. Example: count 10 gives t1 0.2, c1 102, c2 0; count
        // 50 gives 255 and 255.
        int imax=50;
        for(int x=0; x<_x; x++) {
            for(int y=0; y<_y; y++) {
                int r=0, b=0, g=0;
                try {
                    double t1=1.0*_points[x][y]/imax;
                    int c1=(int)Math.min(255*(2*t1), 255);
                    int c2=(int)Math.max(255*(2*t1-1), 0);
                    // Cases match the color indices of ColorFactory
                    switch (_color_scheme) {
                        case 0:
                            r=c1;
                            g=c2;
                            b=c2;
                            break;
                        case 1:
                            r=c2;
                            g=c1;
                            b=c2;
                            break;
                        case 2:
                            r=c2;
                            g=c2;
                            b=c1;
                            break;
                        case 3:
                            r=c1;
                            g=c1;
                            b=c2;
                            break;
                        case 4:
                            r=c2;
                            g=c1;
                            b=c1;
                            break;
                        case 5:
                            r=c1;
                            g=c2;
                            b=c1;
                            break;
                        // A scheme index outside 0 to 5 leaves all channels at 0, so every pixel
                        // is black.
                        default:
                            break;
                    }
                    grOff.setColor(new Color(r, b, g));
                } catch (IllegalArgumentException ex) {
                    System.out.println(r);
                    System.out.println(b);
                    System.out.println(g);
                    System.out.println("Color="+_points[x][y]);
                    ex.printStackTrace();
                }
                grOff.fillRect(x+OFFSET_X,y+OFFSET_Y, PIXELSIZE, PIXELSIZE);
            }
        }
    }

    public void paint(Graphics gr) {
        // Before any points exist there is no image, and the panel paints nothing.
        if (_offscreenImage != null) {
            gr.drawImage(_offscreenImage,0,0, this);
        }
    }
}
