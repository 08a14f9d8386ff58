/*
 * Drives the library's jobs from a command line. When a folder is given, each *.txt name in it
 * goes to a JokeImporter. One shared Vector of contacts then passes through an add dialog and,
 * only if that returned 1, an edit dialog, with the result and the vector printed after each. A
 * Settings object is edited in place by its dialog and read back, and the help window opens last.
 */
import GalriRel.Configs.Contact;
import GalriRel.Configs.Settings;
import GalriRel.GUI.ContactDialog;
import GalriRel.GUI.HelpFrame;
import GalriRel.GUI.SettingsDialog;
import GalriRel.Jokes.JokeImporter;

import java.io.File;
import java.util.Vector;

/**
 * Runs the library's jobs as its caller does: imports the *.txt jokes of the folder given, adds
 * and then edits a contact, edits the settings and opens the help window.
 */
public class Example {
    public static void main(String[] args) {
        if (args.length > 0) {
            // File.list gives bare names only, so the folder is passed to JokeImporter separately.
            for (String name : new File(args[0]).list()) {
                if (name.endsWith(".txt")) {
                    new JokeImporter(args[0], name).importJoke();
                }
            }
        }

        Vector contacts = new Vector();
        ContactDialog addDialog = new ContactDialog(null, true, "Новый контакт", contacts, 0);
        addDialog.setVisible(true);
        printContacts(addDialog.getResult(), contacts);
        // Result 1 follows a yes, so the edit runs only when a contact was added; position 1 then
        // picks that contact, since positions count from 1 and 0 means a new one.
        if (addDialog.getResult() == 1) {
            ContactDialog editDialog = new ContactDialog(null, true, "Правка контакта", contacts, 1);
            editDialog.setVisible(true);
            printContacts(editDialog.getResult(), contacts);
        }

        // The dialog writes into this same object, so the getters below show the edited values
        // after a yes, or the defaults (empty strings and 100) otherwise.
        Settings settings = new Settings();
        SettingsDialog settingsDialog = new SettingsDialog(null, true, settings);
        settingsDialog.setVisible(true);
        System.out.println("Settings: result " + settingsDialog.getResult() + ", e-mail "
                + settings.getEmail() + ", SMTP " + settings.getSmtp() + ", max count "
                + settings.getMaxCount());

        new HelpFrame("ru").setVisible(true);
    }

    private static void printContacts(int result, Vector contacts) {
        System.out.println("Contact dialog: result " + result);
        for (Object o : contacts) {
            Contact c = (Contact) o;
            System.out.println("  " + c.getName() + " <" + c.getEmail() + ">, translit "
                    + c.isTranslit() + ", split " + c.getSplit());
        }
    }
}
