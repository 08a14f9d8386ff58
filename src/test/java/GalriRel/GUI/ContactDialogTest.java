/*
 * Checks ContactDialog against the Vector it edits: a last constructor argument of 0 appends a new
 * Contact, and a positive one edits that position, counting from 1. The dialogs are never shown;
 * the three text fields and the check box are found by their place in the component tree, and the
 * buttons by their labels «Да» and «Нет». Result 1 follows yes. Result 0 follows no or Escape, and
 * the vector is then left as it was.
 */
package GalriRel.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import GalriRel.Configs.Contact;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class ContactDialogTest {
    private static Contact contact(String name, String email, boolean translit, int split) {
        Contact c = new Contact();
        c.setName(name);
        c.setEmail(email);
        c.setTranslit(translit);
        c.setSplit(split);
        return c;
    }

    /** Name, e-mail and split fields, in the order the dialog adds them. */
    private static List<JTextField> fields(ContactDialog dialog) {
        return Components.all(dialog.getContentPane(), JTextField.class);
    }

    @Test
    void yesAddsTheContactToTheVector() {
        Vector entries = new Vector();
        ContactDialog dialog = new ContactDialog(null, true, "Новый", entries, 0);
        List<JTextField> fields = fields(dialog);
        fields.get(0).setText("Иван");
        fields.get(1).setText("ivan@example.org");
        // The first check box holds the translit flag, as the assertion on isTranslit below shows.
        Components.all(dialog.getContentPane(), JCheckBox.class).get(0).setSelected(true);
        fields.get(2).setText("500");

        // doClick runs the button's action before it returns, so the result and the vector can be
        // checked right after.
        Components.button(dialog.getContentPane(), "Да").doClick();

        assertEquals(1, dialog.getResult());
        assertEquals(1, entries.size());
        Contact c = (Contact) entries.get(0);
        assertEquals("Иван", c.getName());
        assertEquals("ivan@example.org", c.getEmail());
        assertTrue(c.isTranslit());
        assertEquals(500, c.getSplit());
    }

    @Test
    void splitThatIsNotANumberLeavesTheDefault() {
        Vector entries = new Vector();
        ContactDialog dialog = new ContactDialog(null, true, "Новый", entries, 0);
        // Text that does not parse as a number gives split 0, the Contact default, and yes still
        // appends the contact.
        fields(dialog).get(2).setText("много");

        Components.button(dialog.getContentPane(), "Да").doClick();

        assertEquals(0, ((Contact) entries.get(0)).getSplit());
    }

    @Test
    void yesReplacesTheSelectedContactOnly() {
        Contact first = contact("Иван", "ivan@example.org", false, 100);
        Vector entries = new Vector();
        entries.add(first);
        entries.add(contact("Пётр", "petr@example.org", true, 200));
        // Position 2 selects the second entry, Пётр, which shows that positions count from 1.
        ContactDialog dialog = new ContactDialog(null, true, "Правка", entries, 2);
        List<JTextField> fields = fields(dialog);
        JCheckBox translit = Components.all(dialog.getContentPane(), JCheckBox.class).get(0);
        // The fields are filled from the chosen contact when the dialog is built, with split shown
        // as decimal text.
        assertEquals("Пётр", fields.get(0).getText());
        assertEquals("petr@example.org", fields.get(1).getText());
        assertTrue(translit.isSelected());
        assertEquals("200", fields.get(2).getText());

        fields.get(0).setText("Павел");
        translit.setSelected(false);
        fields.get(2).setText("300");
        Components.button(dialog.getContentPane(), "Да").doClick();

        assertEquals(1, dialog.getResult());
        assertEquals(2, entries.size());
        // The other entry must be the very same object, so yes touches only the selected one.
        assertSame(first, entries.get(0));
        Contact edited = (Contact) entries.get(1);
        assertEquals("Павел", edited.getName());
        // The e-mail was not changed in the field, yet it survives, so yes writes every field
        // back, not just the edited ones.
        assertEquals("petr@example.org", edited.getEmail());
        assertFalse(edited.isTranslit());
        assertEquals(300, edited.getSplit());
    }

    @Test
    void noAndEscapeLeaveTheVectorAsItWas() {
        Contact only = contact("Иван", "ivan@example.org", false, 100);
        Vector entries = new Vector();
        entries.add(only);

        // Two dialogs edit the one stored contact: one is closed with no after a name change, the
        // other with Escape after an e-mail change.
        ContactDialog no = new ContactDialog(null, true, "Правка", entries, 1);
        fields(no).get(0).setText("Павел");
        Components.button(no.getContentPane(), "Нет").doClick();
        assertEquals(0, no.getResult());

        ContactDialog escape = new ContactDialog(null, true, "Правка", entries, 1);
        JTextField email = fields(escape).get(1);
        email.setText("other@example.org");
        // Escape is simulated by handing a key-pressed event straight to the field's own key
        // listeners, where the dialog reacts to it.
        KeyEvent key = new KeyEvent(email, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE,
                KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : email.getKeyListeners()) {
            l.keyPressed(key);
        }
        assertEquals(0, escape.getResult());

        // Neither edit reached the stored contact or the vector's size.
        assertEquals(1, entries.size());
        assertSame(only, entries.get(0));
    }
}
