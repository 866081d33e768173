/*
 * Builds the main window with an empty FractalPanel in the center, a menu bar and a mouse
 * listener. On each mouse release it reads the current panel's parameters and, according to the
 * type string, computes a new point grid with Mandelbrot or Julia. It then swaps a fresh panel
 * carrying those same parameters into the content pane. The panel's parameters are therefore the
 * state that carries settings from one computation to the next.
 */
package de.oblerix.fractal.view;

import de.oblerix.fractal.julia.Julia;
import de.oblerix.fractal.mandelbrot.Mandelbrot;
import de.oblerix.fractal.menu.FractalMenuBar;
import de.oblerix.fractal.vo.ParameterVO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * The main frame of the fractal.
 */
public class FractalFrame extends JFrame implements MouseListener {

    private FractalPanel _fractalPanel;
    /**
     * Scales the preferred window size: 25*40 by 21*40 gives 1000 by 840 pixels.
     */
    private static int FACTOR=40;
    private Point _pStart;
    private Point _pEnd;

    public FractalFrame() {
        super("Fractal");
        System.out.println("Start...");

        ImageIcon imageIcon=new ImageIcon("./config/blauSmall.gif");
        if (imageIcon!=null) {
            setIconImage(imageIcon.getImage());
        }

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setPreferredSize(new Dimension(25*FACTOR, 21*FACTOR));

        // Starts with no points and no parameters, so nothing is drawn and a mouse release
        // computes nothing until another panel is set.
        _fractalPanel=new FractalPanel(null, null);
        getContentPane().add(_fractalPanel, BorderLayout.CENTER);
        _fractalPanel.repaint();

        /**
         * Create the menu bar
         */
        FractalMenuBar menuBar=new FractalMenuBar(this);
        setJMenuBar(menuBar.createMenuBar());


        addMouseListener(this);
    }

    public void setFractalPanel(FractalPanel fractalPanel) {
        _fractalPanel=fractalPanel;
    }

    public FractalPanel getFractalPanel() {
        return _fractalPanel;
    }

    public static void main(String[] args) {
        FractalFrame fractalFrame=new FractalFrame();
        fractalFrame.pack();
        fractalFrame.setVisible(true);
        System.out.println("Finished...");
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
        _pStart=e.getPoint();
        System.out.println("Start:"+_pStart.getX()+" "+_pStart.getY());
    }

    public void mouseReleased(MouseEvent e) {
        _pEnd=e.getPoint();
        System.out.println("End:"+_pEnd.getX()+" "+_pEnd.getY());
        // The type must equal "Mandelbrot" or "Julia", the values the parameter dialog offers;
        // anything else, or null parameters, skips computing and keeps the current panel.
        ParameterVO parameterVO=_fractalPanel.getParameters();
        if (parameterVO!=null&&parameterVO.getType()!=null&&parameterVO.getType().equals("Mandelbrot")) {
            System.out.println("Processing Mandelbrot");
            Mandelbrot mandelbrot=new Mandelbrot(parameterVO);
            _fractalPanel=new FractalPanel(mandelbrot.createPoints(), parameterVO);
        } else if (parameterVO!=null&&parameterVO.getType()!=null&&parameterVO.getType().equals("Julia")) {
            System.out.println("Processing Julia");
            Julia julia=new Julia(parameterVO);
            _fractalPanel=new FractalPanel(julia.createPoints(), parameterVO);
        }

        // The old panel is removed before the new one is added, so only one panel sits in the
        // center; pack then lays the window out again before repainting.
        if (_fractalPanel!=null) {
            getContentPane().removeAll();
            getContentPane().add(_fractalPanel, BorderLayout.CENTER);

            pack();
            _fractalPanel.repaint();
            repaint();
            setFractalPanel(_fractalPanel);
        }
    }
}
