/*
 * Window that shows HTML help pages, bundled as classpath resources, in a read-only JEditorPane.
 * The constructor builds the resource path from a language and a page name. Activated links either
 * load into a frame of the current document or replace the shown page, and in the second case the
 * title is updated to the new URL.
 */
package GalriRel.GUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

/**
 * Реализует простое окошко с Help.
 *
 */
public class HelpFrame extends JFrame {
    private JEditorPane htmlPane;
    private JScrollPane scrollPane;

    /**
     * Конструктор
     * Загружает страницу помощи index.html из ресурсов
     */
    public HelpFrame(String lang) {
        this(lang, "index.html");
    }

    public HelpFrame(String lang, String page) {
        URL url = null;
        String filename = null;
        try {
            // With lang "ru" and page "index.html" this yields "/resources/ru/index.html"; a null
            // or empty lang gives "/resources/index.html".
            filename = '/' + "resources" +
                    ((lang != null && lang.length() > 0) ? ('/' + lang) : "") +
                    '/' + page;
            // getResource returns null when no such resource exists, and that null is passed on to
            // setPage below.
            url = this.getClass().getResource(filename);
        } catch (Exception ex) {
            System.err.println("Failed to open " + filename);
            url = null;
        }

        initComponents();

        // If the page cannot be loaded, the IOException is only printed and the title keeps the
        // placeholder set in initComponents.
        try {
            htmlPane.setPage(url);
            setTitle("HTML Help... [" + url + "]");
        } catch (IOException ioe) {
            System.out.println("IOException: " + ioe);
        }
    }

    private void initComponents() {
        scrollPane = new JScrollPane();
        htmlPane = new JEditorPane();

        setTitle("HTML Help page...");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                onWindowClosing(evt);
            }
        });

        htmlPane.setEditable(false);
        htmlPane.addHyperlinkListener(new HyperlinkListener() {
            public void hyperlinkUpdate(HyperlinkEvent e) {
                onHyperlink(e);
            }
        });

        scrollPane.setViewportView(htmlPane);

        getContentPane().add(scrollPane, java.awt.BorderLayout.CENTER);

        // Center the window
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 620) / 2, (screenSize.height - 460) / 2, 620, 460);
    }

    /**
     * Обрабатываем переходы по ссылкам
     */
    private void onHyperlink(HyperlinkEvent e) {
        // Only clicks are handled; ENTERED and EXITED hover events are ignored.
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            // Links that target a frame are handed to the HTMLDocument, so only that frame reloads
            // instead of the whole pane.
            if (e instanceof HTMLFrameHyperlinkEvent) {
                ((HTMLDocument) htmlPane.getDocument()).processHTMLFrameHyperlinkEvent(
                        (HTMLFrameHyperlinkEvent) e);
            } else {
                try {
                    htmlPane.setPage(e.getURL());
                    setTitle("HTML Help... [" + e.getURL() + "]");
                } catch (IOException ioe) {
                    System.out.println("IOE: " + ioe);
                }
            }
        }
    }

    /**
     * Закрываем по нажатию Х в заголовке.
     */
    private void onWindowClosing(java.awt.event.WindowEvent evt) {
        // Hides and then disposes the window when the title bar X is pressed.
        hide();
        dispose();
    }
}
