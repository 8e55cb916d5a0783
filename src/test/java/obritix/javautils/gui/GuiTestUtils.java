package obritix.javautils.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Helpers for tests that drive Swing windows, modal dialogs included.
 */
public final class GuiTestUtils {

    private GuiTestUtils() {
    }

    /**
     * Runs the action on the event thread once a dialog with this title shows; a dialog that the
     * action leaves open is disposed after ten seconds, so no test stays blocked.
     */
    public static void whenShown(String title, Consumer<Dialog> action) {
        Thread thread = new Thread(() -> {
            long end = System.currentTimeMillis() + 10000;
            boolean done = false;
            while (System.currentTimeMillis() < end) {
                Dialog dialog = showingDialog(title);
                if (dialog != null && !done) {
                    done = true;
                    SwingUtilities.invokeLater(() -> action.accept(dialog));
                }
                if (dialog == null && done) {
                    return;
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
            Dialog dialog = showingDialog(title);
            if (dialog != null) {
                SwingUtilities.invokeLater(dialog::dispose);
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private static Dialog showingDialog(String title) {
        for (Window window : Window.getWindows()) {
            if (window instanceof Dialog && window.isShowing() && title.equals(((Dialog) window).getTitle())) {
                return (Dialog) window;
            }
        }
        return null;
    }

    /** Every component of the type under root, in depth-first order. */
    public static <T> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : root.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }

    /** The button under root showing this text. */
    public static AbstractButton button(Container root, String text) {
        for (AbstractButton button : find(root, AbstractButton.class)) {
            if (text.equals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** A mouse press on the component, as a user's. */
    public static void press(Component component) {
        component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
                1, 1, 1, false, MouseEvent.BUTTON1));
    }
}
