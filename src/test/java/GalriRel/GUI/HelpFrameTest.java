/*
 * Checks that HelpFrame for "ru" opens resources/ru/index.html, shows the loaded page's URL at the
 * end of its title, follows an activated hyperlink to the page it names, and keeps the title "HTML
 * Help page..." when the page is missing.
 */
package GalriRel.GUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;

import org.junit.jupiter.api.Test;

class HelpFrameTest {
    @Test
    void opensTheIndexAndFollowsItsLink() throws Exception {
        HelpFrame frame = new HelpFrame("ru");
        assertTrue(frame.getTitle().endsWith("/resources/ru/index.html]"), frame.getTitle());

        JEditorPane pane = Components.all(frame.getContentPane(), JEditorPane.class).get(0);
        // Resolved against the page shown now, so the link points into the same resources/ru
        // folder.
        URL link = new URL(pane.getPage(), "jokes.html");
        // Firing ACTIVATED straight on the pane runs the frame's hyperlink listener as a click
        // would.
        pane.fireHyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, link));

        assertTrue(frame.getTitle().endsWith("/resources/ru/jokes.html]"), frame.getTitle());
        frame.dispose();
    }

    @Test
    void missingPageLeavesTheDefaultTitle() {
        HelpFrame frame = new HelpFrame("ru", "missing.html");
        assertEquals("HTML Help page...", frame.getTitle());
        frame.dispose();
    }
}
