/*
 * Maps six color names to fixed indices 0 to 5 in a table filled once when the class loads.
 * getColor looks up a name and returns its index, which the panel reads as its color scheme
 * number.
 */
package de.oblerix.fractal.util;

import java.util.Hashtable;

/** * Einfache Klasse für verschiedene Farben.
  */
public class ColorFactory {

    public static String COLOR_RED="Red";
    public static String COLOR_BLUE="Blue";
    public static String COLOR_GREEN="Green";
    public static String COLOR_MAGENTA="Magenta";
    public static String COLOR_CYAN="Cyan";
    public static String COLOR_YELLOW="Yellow";

    private static Integer I_COLOR_RED=new Integer(0);
    private static Integer I_COLOR_BLUE=new Integer(1);
    private static Integer I_COLOR_GREEN=new Integer(2);
    private static Integer I_COLOR_MAGENTA=new Integer(3);
    private static Integer I_COLOR_CYAN=new Integer(4);
    private static Integer I_COLOR_YELLOW=new Integer(5);

    private static Hashtable mapping=new Hashtable();

    static {
        mapping.put(COLOR_RED, I_COLOR_RED);
        mapping.put(COLOR_BLUE, I_COLOR_BLUE);
        mapping.put(COLOR_GREEN, I_COLOR_GREEN);
        mapping.put(COLOR_MAGENTA, I_COLOR_MAGENTA);
        mapping.put(COLOR_CYAN, I_COLOR_CYAN);
        mapping.put(COLOR_YELLOW, I_COLOR_YELLOW);
    }

    /**
     * Only the six names put in the static block resolve. Any other name finds no entry, so
     * intValue is called on null and throws NullPointerException. Example: "Cyan" gives 4.
     */
    public static int getColor(String color) {
        return ((Integer)mapping.get(color)).intValue();
    }
}
