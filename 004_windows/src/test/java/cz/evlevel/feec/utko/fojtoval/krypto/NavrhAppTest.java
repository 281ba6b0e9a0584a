package cz.evlevel.feec.utko.fojtoval.krypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import cz.evlevel.feec.utko.fojtoval.krypto.windows.NavrhViewEvents;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jdesktop.application.Application;
import org.junit.Test;

/**
 * Starts the application as main does (needs a display, e.g. xvfb-run) and runs Šifrování >
 * Jednoduchý posun through the window's own menu item and its JOptionPane dialogs, which are
 * answered by pressing their own buttons.
 */
public class NavrhAppTest {

    @Test
    public void shiftCipherFromMenu() throws Exception {
        NavrhApp.main(new String[0]);
        final NavrhViewEvents view = waitForView();
        try {
            onEdt(new Runnable() {
                @Override
                public void run() {
                    view.getjTextPane1().setText("Ahoj, světe!");
                }
            });

            // NO at the clean-up prompt leaves the text as typed and runs nothing
            clickLater(view);
            answer(null, 1);
            idle();
            assertEquals("Ahoj, světe!", text(view, 1));
            assertEquals("", text(view, 2));

            // YES cleans the text up to a-z, then the shift 3 is typed into the input dialog
            clickLater(view);
            answer(null, 0);
            answer("3", 0);
            idle();
            assertEquals("ahojsvete", text(view, 1));
            assertEquals("dkrmvyhwh", text(view, 2));
            assertEquals(" d e f g h i j k l m n o p q r s t u v w x y z a b c ", text(view, 4));
            assertEquals("3", text(view, 5));
            assertEquals("9", text(view, 12));
        } finally {
            onEdt(new Runnable() {
                @Override
                public void run() {
                    view.getFrame().dispose();
                }
            });
        }
    }

    private static NavrhViewEvents waitForView() throws Exception {
        for (int i = 0; i < 200; i++) {
            final AtomicReference<Object> v = new AtomicReference<Object>();
            onEdt(new Runnable() {
                @Override
                public void run() {
                    NavrhApp app = Application.getInstance(NavrhApp.class);
                    if (app.getMainFrame().isShowing()) {
                        v.set(app.getMainView());
                    }
                }
            });
            if (v.get() != null) {
                return (NavrhViewEvents) v.get();
            }
            Thread.sleep(100);
        }
        throw new AssertionError("main window did not open");
    }

    /** Clicks the menu item later on the EDT; the modal dialogs it opens block that click. */
    private static void clickLater(final NavrhViewEvents view) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                view.getJednoduchyPosun().doClick();
            }
        });
    }

    /**
     * Waits for the next option pane dialog, types the text into its field (if given) and presses
     * its button number button (0 = Yes/OK, 1 = No/Cancel).
     */
    private static void answer(final String typed, final int button) throws Exception {
        JDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && !find(w, JOptionPane.class).isEmpty()) {
                    dialog = (JDialog) w;
                }
            }
            Thread.sleep(100);
        }
        assertNotNull("no dialog", dialog);
        final JDialog d = dialog;
        onEdt(new Runnable() {
            @Override
            public void run() {
                if (typed != null) {
                    find(d, JTextField.class).get(0).setText(typed);
                }
                find(d, JButton.class).get(button).doClick();
            }
        });
        for (int i = 0; i < 100 && d.isShowing(); i++) {
            Thread.sleep(50);
        }
    }

    private static <T> List<T> find(Component c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(c)) {
            found.add(type.cast(c));
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                found.addAll(find(child, type));
            }
        }
        return found;
    }

    private static String text(final NavrhViewEvents view, final int which) throws Exception {
        final AtomicReference<String> s = new AtomicReference<String>();
        onEdt(new Runnable() {
            @Override
            public void run() {
                switch (which) {
                    case 1: s.set(view.getjTextPane1().getText()); break;
                    case 2: s.set(view.getjTextPane2().getText()); break;
                    case 4: s.set(view.getjLabel4().getText()); break;
                    case 5: s.set(view.getjLabel5().getText()); break;
                    default: s.set(view.getjLabel12().getText()); break;
                }
            }
        });
        return s.get();
    }

    /** Waits until the click queued on the EDT has finished. */
    private static void idle() throws Exception {
        onEdt(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    private static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }
}
