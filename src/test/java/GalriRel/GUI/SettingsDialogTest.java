/*
 * Checks SettingsDialog, which shows a Settings object's e-mail, SMTP server and history size in
 * three text fields and copies them back on yes. Fields are found by their place in the component
 * tree and buttons by their labels. One test traces how the history size text becomes maxCount.
 * Another shows that Enter followed by no stores nothing.
 */
package GalriRel.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;

import GalriRel.Configs.Settings;

import java.util.List;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class SettingsDialogTest {
    private static Settings settings() {
        Settings s = new Settings();
        s.setEmail("me@example.org");
        s.setSmtp("localhost");
        s.setMaxCount(30);
        return s;
    }

    /** E-mail, SMTP and history size fields, in the order the dialog adds them. */
    private static List<JTextField> fields(SettingsDialog dialog) {
        return Components.all(dialog.getContentPane(), JTextField.class);
    }

    @Test
    void yesStoresTheFieldsInTheSettings() {
        Settings settings = settings();
        SettingsDialog dialog = new SettingsDialog(null, true, settings);
        List<JTextField> fields = fields(dialog);
        // The fields are filled when the dialog is built, with the history size as decimal text.
        assertEquals("me@example.org", fields.get(0).getText());
        assertEquals("localhost", fields.get(1).getText());
        assertEquals("30", fields.get(2).getText());

        fields.get(0).setText("other@example.org");
        fields.get(1).setText("smtp.example.org");
        fields.get(2).setText("50");
        Components.button(dialog.getContentPane(), "Да").doClick();

        assertEquals(1, dialog.getResult());
        assertEquals("other@example.org", settings.getEmail());
        assertEquals("smtp.example.org", settings.getSmtp());
        assertEquals(50, settings.getMaxCount());
    }

    @Test
    void historySizeRulesOnYes() {
        Settings settings = settings();
        SettingsDialog dialog = new SettingsDialog(null, true, settings);
        // One dialog gets three presses of yes, each after a new history size: "сто" is not a
        // number and stores 100, "0" stores 10, and an empty field also leaves 10.
        JTextField maxCount = fields(dialog).get(2);

        maxCount.setText("сто");
        Components.button(dialog.getContentPane(), "Да").doClick();
        assertEquals(100, settings.getMaxCount());

        maxCount.setText("0");
        Components.button(dialog.getContentPane(), "Да").doClick();
        assertEquals(10, settings.getMaxCount());

        maxCount.setText("");
        Components.button(dialog.getContentPane(), "Да").doClick();
        assertEquals(10, settings.getMaxCount());
    }

    @Test
    void noLeavesTheSettingsAsTheyWere() {
        Settings settings = settings();
        SettingsDialog dialog = new SettingsDialog(null, true, settings);
        fields(dialog).get(0).setText("other@example.org");
        fields(dialog).get(1).setText("smtp.example.org");
        fields(dialog).get(2).setText("50");
        // Enter in the history field sends an action event; the asserts below show it stores
        // nothing once no is pressed.
        fields(dialog).get(2).postActionEvent();

        Components.button(dialog.getContentPane(), "Нет").doClick();

        // Result 0 and unchanged values show that no copies nothing back.
        assertEquals(0, dialog.getResult());
        assertEquals("me@example.org", settings.getEmail());
        assertEquals("localhost", settings.getSmtp());
        assertEquals(30, settings.getMaxCount());
    }
}
