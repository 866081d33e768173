/*
 * Menu item that asks for a file name and saves the frame's current fractal panel there as a JPEG.
 */
package de.oblerix.fractal.menu;

import de.oblerix.fractal.view.FractalFrame;
import de.oblerix.fractal.view.FractalPanel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;

public class FractalSaveAsMenuItem extends JMenuItem implements MouseListener {

    private FractalFrame _fractalFrame;

    private String _text;

    public FractalSaveAsMenuItem(FractalFrame fractalFrame, String text) {
        super(text);
        setActionCommand(text);
        _fractalFrame = fractalFrame;
        _text = text;
        addMouseListener(this);
    }

    public void mouseClicked(MouseEvent e) {

    }

    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }

    public void mousePressed(MouseEvent e) {
        if (((JMenuItem) e.getSource()).getActionCommand().equals(_text)) {
            FractalPanel fractalPanel = _fractalFrame.getFractalPanel();
            JFileChooser fileChooser = new JFileChooser();
            // The JPG filter is added as one more choice next to the chooser's default filter, not
            // in place of it.
            fileChooser.addChoosableFileFilter(new JPGFilter());
            // With a null parent the dialog has no owner frame.
            int option = fileChooser.showSaveDialog(null);
            File file = fileChooser.getSelectedFile();
            // Nothing is saved when the user cancels or no file is selected.
            if (option == JFileChooser.APPROVE_OPTION && file != null) {
                // The check is case-sensitive: plot.jpg is kept, while plot and plot.JPG get .jpg
                // appended, giving plot.jpg and plot.JPG.jpg.
                if (file.getName().endsWith(".jpg")) {
                    fractalPanel.save(file);
                } else {
                    fractalPanel.save(new File(file.getAbsolutePath() + ".jpg"));
                }
            }
        }
    }

    public void mouseReleased(MouseEvent e) {

    }
}
