/*
 * Integration tests that build and show a FractalFrame before each test and drive it as a user
 * would. A press is sent to a menu item on the event thread. The test then waits for the modal
 * dialog or file chooser that the press opens, fills it in and clicks it on the event thread. It
 * joins the press task before asserting, so the handler has finished. Pictures are compared by
 * painting panels into an off-screen image of 1040 by 840. After each test every window is
 * disposed, so a dialog left open cannot leak into the next test.
 */
package de.oblerix.fractal.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.oblerix.fractal.dialog.FractalOptionDialog;
import de.oblerix.fractal.julia.Julia;
import de.oblerix.fractal.util.ColorFactory;
import de.oblerix.fractal.vo.ParameterVO;
import de.oblerix.fractal.wizard.steps.AboutFractalDialog;
import de.oblerix.fractal.wizard.steps.FractalDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the program's jobs through the frame's own menus under a real (Xvfb) display.
 */
public class FractalFrameTest {

    @Rule
    public TemporaryFolder _folder = new TemporaryFolder();

    private FractalFrame _frame;

    @Before
    public void setUp() throws Exception {
        // Swing components are created and shown on the event thread. invokeAndWait returns only
        // after that, so _frame is set before any test runs.
        EventQueue.invokeAndWait(() -> {
            _frame = new FractalFrame();
            _frame.pack();
            _frame.setVisible(true);
        });
    }

    @After
    public void tearDown() throws Exception {
        // The disposal covers every window, including dialogs and the extra frame the applet test
        // opens.
        EventQueue.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
    }

    @Test
    public void startsWithFileAndInfoMenus() {
        // A separator appears as null because it is not a JMenuItem. Menu 1 is not checked; menu 2
        // is the info menu.
        assertEquals(Arrays.asList("New", "Options", "Save as...", null, "Exit"),
                texts(_frame.getJMenuBar().getMenu(0)));
        assertEquals(Arrays.asList("About"), texts(_frame.getJMenuBar().getMenu(2)));
    }

    @Test
    public void newMandelbrotShowsPictureAndStrictCheckChangesIt() throws Exception {
        FractalPanel panel = draw("Mandelbrot", "0.0", "0.0", false);
        assertSame(panel, _frame.getContentPane().getComponent(0));
        assertEquals("Mandelbrot", panel.getParameters().getType());
        File file = _folder.newFile("m.jpg");
        panel.save(file);
        BufferedImage saved = ImageIO.read(file);
        // The saved picture has the same 1040 by 840 size that pixels() paints.
        assertEquals(1040, saved.getWidth());
        assertEquals(840, saved.getHeight());

        FractalPanel strict = draw("Mandelbrot", "0.0", "0.0", true);
        assertTrue(strict.getParameters().isConvergenceCheck());
        // Turning on the strict convergence check must change at least one pixel of the same
        // region.
        assertFalse(Arrays.equals(pixels(panel), pixels(strict)));
    }

    @Test
    public void newJuliaShowsThePictureForItsC() throws Exception {
        FractalPanel panel = draw("Julia", "0.156", "-0.8", false);
        ParameterVO expected = new ParameterVO();
        expected.setType("Julia");
        expected.setColor(ColorFactory.getColor(ColorFactory.COLOR_BLUE));
        expected.setCi(0.156);
        expected.setCr(-0.8);
        // The pixels match only if the dialog yields the blue scheme and parses 0.156 as ci and
        // -0.8 as cr, because the expected panel is built directly from Julia with those values.
        assertArrayEquals(pixels(new FractalPanel(new Julia(expected).createPoints(), expected)),
                pixels(panel));
    }

    @Test
    public void parametersDialogKeepsParametersOnCancelAndStaysOpenOnBadNumber() throws Exception {
        ParameterVO parameters = draw("Mandelbrot", "0.0", "0.0", false).getParameters();

        // The press task stays unfinished while the modal dialog is open, so the test thread must
        // not wait on it before closing the dialog.
        FutureTask<Void> task = press(item(0, "New"), false);
        FractalDialog dialog = shown(FractalDialog.class);
        fill(dialog, "Julia", "0.5", "0.5", false);
        click(dialog, "Cancel");
        task.get(10, TimeUnit.SECONDS);
        // The earlier panel's parameter object must stay unchanged when the dialog is cancelled.
        assertEquals("Mandelbrot", parameters.getType());
        assertEquals(0.0, parameters.getCi(), 0.0);

        task = press(item(0, "New"), false);
        dialog = shown(FractalDialog.class);
        fill(dialog, "Julia", "no number", "0.5", false);
        click(dialog, "OK");
        // A text that is not a number keeps the dialog open after OK. Without the Cancel below,
        // task.get would time out.
        assertTrue(dialog.isShowing());
        click(dialog, "Cancel");
        task.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void saveAsWritesJpegAndAddsTheSuffixButNotOnCancel() throws Exception {
        draw("Mandelbrot", "0.0", "0.0", false);
        // With "picture", saveAs expects "<root>/picture.jpg", so the suffix must have been added.
        File file = saveAs("picture", true);
        assertEquals("picture.jpg", file.getName());
        assertEquals(1040, ImageIO.read(file).getWidth());
        File kept = _folder.newFile("kept.jpg");
        // newFile leaves kept.jpg empty, so a length of 0 shows that cancelling the chooser wrote
        // nothing.
        assertEquals(0, saveAs(kept.getName(), false).length());
    }

    @Test
    public void aboutAndOptionsOpenAndOkClosesThem() throws Exception {
        assertOkCloses(item(2, "About"), AboutFractalDialog.class);
        assertOkCloses(item(0, "Options"), FractalOptionDialog.class);
    }

    private static void assertOkCloses(JMenuItem item, Class<? extends JDialog> type)
            throws Exception {
        FutureTask<Void> task = press(item, false);
        JDialog dialog = shown(type);
        click(dialog, "OK");
        // Joining the task first ensures the handler has returned before the dialog is checked.
        task.get(10, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void mouseReleaseOnFrameDrawsAgain() throws Exception {
        FractalPanel panel = draw("Julia", "0.156", "-0.8", false);
        // The arguments are when 0, no modifiers, position (1, 1), one click and no popup trigger.
        // The release must replace the panel with a new one that keeps the same parameter object
        // and pixels.
        EventQueue.invokeAndWait(() -> _frame.mouseReleased(
                new MouseEvent(_frame, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false)));
        FractalPanel redrawn = _frame.getFractalPanel();
        assertNotSame(panel, redrawn);
        assertSame(redrawn, _frame.getContentPane().getComponent(0));
        assertSame(panel.getParameters(), redrawn.getParameters());
        assertArrayEquals(pixels(panel), pixels(redrawn));
    }

    @Test
    public void popupRecoloursShownAndSavedPicture() throws Exception {
        FractalPanel panel = draw("Mandelbrot", "0.0", "0.0", false);
        // The point 0.3 on the real axis escapes after some steps, so its pixel is coloured.
        int x = 920;
        int y = 400;
        // pixels() returns rows of 1040 values, so index y * 1040 + x is the pixel at (x, y), and
        // the low 8 bits hold blue.
        assertTrue(blue(pixels(panel)[y * 1040 + x]) > 100);

        press(panel, true).get(10, TimeUnit.SECONDS);
        // The popup is found among the panel's mouse listeners, where it is registered.
        JPopupMenu menu = (JPopupMenu) Arrays.stream(panel.getMouseListeners())
                .filter(l -> l instanceof JPopupMenu).findFirst().get();
        assertTrue(menu.isVisible());
        assertEquals(6, menu.getComponentCount());
        press(Arrays.stream(menu.getComponents()).filter(c -> "Red".equals(((JMenuItem) c).getText()))
                .findFirst().get(), false).get(10, TimeUnit.SECONDS);
        int shown = pixels(panel)[y * 1040 + x];
        // The shown picture must have no blue left. The saved one below allows up to 40 because of
        // JPEG loss.
        assertTrue(red(shown) > 100 && blue(shown) == 0);

        // The name already ends in ".jpg", so saveAs returns the same file it wrote.
        int saved = ImageIO.read(saveAs("red.jpg", true)).getRGB(x, y);
        assertTrue(red(saved) > 100 && blue(saved) < 40);
    }

    @Test
    public void appletInitOpensTheFrame() throws Exception {
        EventQueue.invokeAndWait(() -> new FractalApplet().init());
        // The applet must open a second FractalFrame that is showing and distinct from the one
        // built in setUp.
        assertTrue(Arrays.stream(Window.getWindows())
                .anyMatch(w -> w instanceof FractalFrame && w != _frame && w.isShowing()));
    }

    /**
     * Runs the whole New flow and returns the panel the frame holds after the dialog has closed.
     */
    private FractalPanel draw(String type, String zi, String z, boolean strict) throws Exception {
        FutureTask<Void> task = press(item(0, "New"), false);
        FractalDialog dialog = shown(FractalDialog.class);
        fill(dialog, type, zi, z, strict);
        click(dialog, "OK");
        task.get(10, TimeUnit.SECONDS);
        return _frame.getFractalPanel();
    }

    private File saveAs(String name, boolean approve) throws Exception {
        FutureTask<Void> task = press(item(0, "Save as..."), false);
        // The first showing JDialog is taken to be the chooser's dialog, so no other dialog may be
        // open at this point.
        JFileChooser chooser = all(shown(JDialog.class), JFileChooser.class).get(0);
        File file = new File(_folder.getRoot(), name);
        EventQueue.invokeAndWait(() -> {
            chooser.setSelectedFile(file);
            if (approve) {
                chooser.approveSelection();
            } else {
                chooser.cancelSelection();
            }
        });
        task.get(10, TimeUnit.SECONDS);
        // This mirrors the expected suffix rule: a name without ".jpg" gets it appended.
        return name.endsWith(".jpg") ? file : new File(file.getPath() + ".jpg");
    }

    private JMenuItem item(int menu, String text) {
        JMenu items = _frame.getJMenuBar().getMenu(menu);
        // The position is found by label. texts() keeps separators as null, so the index lines up
        // with getItem.
        return items.getItem(texts(items).indexOf(text));
    }

    private static List<String> texts(JMenu menu) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < menu.getItemCount(); i++) {
            // null stands for a separator so that positions in the list stay equal to menu
            // positions.
            texts.add(menu.getItem(i) == null ? null : menu.getItem(i).getText());
        }
        return texts;
    }

    private static void fill(FractalDialog dialog, String type, String zi, String z, boolean strict)
            throws Exception {
        // Fields are picked by position in a depth-first walk: the type combo box, the imaginary
        // part, then the real part, then the strict-check box.
        EventQueue.invokeAndWait(() -> {
            all(dialog, JComboBox.class).get(0).setSelectedItem(type);
            all(dialog, JTextField.class).get(0).setText(zi);
            all(dialog, JTextField.class).get(1).setText(z);
            all(dialog, JCheckBox.class).get(0).setSelected(strict);
        });
    }

    /**
     * Presses the component on the event thread; the task ends when its handler, and any modal
     * dialog it opens, is done.
     */
    private static FutureTask<Void> press(Component component, boolean popupTrigger) {
        // A popup press uses button 3 with its down mask; a normal press uses button 1 at (5, 5).
        // dispatchEvent runs the listeners synchronously, including any modal loop they start.
        FutureTask<Void> task = new FutureTask<>(() -> component.dispatchEvent(new MouseEvent(
                component, MouseEvent.MOUSE_PRESSED, 0, popupTrigger ? InputEvent.BUTTON3_DOWN_MASK : 0,
                5, 5, 1, popupTrigger, popupTrigger ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1)), null);
        // invokeLater leaves the test thread free to work the dialog. invokeAndWait would block
        // until the dialog closed, which nothing would then do.
        EventQueue.invokeLater(task);
        return task;
    }

    private static <T extends Window> T shown(Class<T> type) throws Exception {
        // The method polls up to 100 times at 100 ms, about 10 seconds, and returns the first
        // showing window of that type.
        for (int i = 0; i < 100; i++) {
            for (Window window : Window.getWindows()) {
                if (type.isInstance(window) && window.isShowing()) {
                    return type.cast(window);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static void click(Container container, String text) throws Exception {
        // The first button anywhere in the tree whose text matches exactly is clicked on the event
        // thread. If no button matches, get() throws.
        EventQueue.invokeAndWait(() -> all(container, AbstractButton.class).stream()
                .filter(b -> text.equals(b.getText())).findFirst().get().doClick());
    }

    /**
     * The walk is depth-first, listing a component before its children and siblings in container
     * order; fill() relies on this order.
     */
    private static <T> List<T> all(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
            if (component instanceof Container) {
                found.addAll(all((Container) component, type));
            }
        }
        return found;
    }

    private static int[] pixels(FractalPanel panel) {
        // The panel is painted into a fresh off-screen image, so the result does not depend on
        // what is on screen.
        BufferedImage image = new BufferedImage(1040, 840, BufferedImage.TYPE_INT_RGB);
        panel.paint(image.getGraphics());
        return image.getRGB(0, 0, 1040, 840, null, 0, 1040);
    }

    private static int red(int rgb) {
        // Red sits in bits 16 to 23 of the packed RGB value.
        return (rgb >> 16) & 0xff;
    }

    private static int blue(int rgb) {
        return rgb & 0xff;
    }
}
