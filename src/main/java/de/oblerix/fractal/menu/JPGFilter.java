package de.oblerix.fractal.menu;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and ".jpg" files.
 */
public class JPGFilter extends FileFilter {

    public boolean accept(File file) {
        return file.isDirectory() || file.getName().endsWith(".jpg");
    }

    public String getDescription() {
        return "JPEG images (*.jpg)";
    }
}
