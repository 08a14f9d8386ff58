/*
 * Searches a Swing container tree depth-first for components of a given class, in getComponents
 * order, and finds a button by its label; the dialog tests rely on this order to tell their fields
 * apart.
 */
package GalriRel.GUI;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

/**
 * Finds a window's controls in the order they were added, as the tests drive them.
 */
class Components {
    static <T> List<T> all(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            // A match can itself hold children, so it is searched too, and its nested hits follow
            // it in the list.
            if (c instanceof Container) {
                found.addAll(all((Container) c, type));
            }
        }
        return found;
    }

    static JButton button(Container container, String text) {
        for (JButton b : all(container, JButton.class)) {
            if (text.equals(b.getText())) {
                return b;
            }
        }
        // Failing at once here gives a clear message instead of a null later in the test.
        throw new AssertionError("no button " + text);
    }
}
