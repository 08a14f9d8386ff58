/*
 * Modal form for editing the sender email, the SMTP server address and the history size, all held
 * in a Settings object supplied by the caller. The constructor copies the current values into the
 * text fields and keeps the history size in the maxCount field. Enter in the history field only
 * re-reads that number through applyMaxCount. "Да" writes all three values into the same Settings
 * object and closes with result 1, while "Нет", the title bar X and Escape in any field or button
 * close with result 0 and write nothing to Settings.
 */
package GalriRel.GUI;

import GalriRel.Configs.Settings;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Okienko edycji ustawień programu.
 *
 */
public class SettingsDialog extends JDialog {
    /**
     * The constructor replaces this with its argument, so saveSettings modifies the caller's own
     * Settings object.
     */
    Settings settings = new Settings();

    private JPanel buttonPanel;
    private JButton noButton;
    private JLabel emailLabel;
    private JLabel maxCountLabel;
    private JLabel smtpLabel;
    private JPanel formPanel;
    private JPanel emailPanel;
    private JPanel maxCountPanel;
    private JPanel smtpPanel;
    private JTextField emailField;
    private JTextField maxCountField;
    private JTextField smtpField;
    private JButton yesButton;

    /**
     * The history size read from the field, written to the settings only by "Да".
     */
    private int maxCount;

    /**
     * Set to 1 once saveSettings has written the values, and to 0 by every cancelling path.
     */
    private int result = 0;

    /**
     * initComponents has to run before the fields are filled, and settings must not be null
     * because its getters are called straight away.
     */
    public SettingsDialog(Frame parent, boolean modal, Settings settings) {
        super(parent, modal);

        initComponents();

        this.settings = settings;

        emailField.setText(settings.getEmail());
        smtpField.setText(settings.getSmtp());
        // Seeds maxCount, so saving with an empty history field writes the original value back.
        maxCount = settings.getMaxCount();
        maxCountField.setText(Integer.toString(maxCount));
    }

    /**
     * Read after the dialog has closed to tell whether Settings was changed.
     */
    public int getResult() {
        return result;
    }

    private void initComponents() {
        formPanel = new JPanel();
        emailPanel = new JPanel();
        emailLabel = new JLabel();
        emailField = new JTextField();
        smtpPanel = new JPanel();
        smtpLabel = new JLabel();
        smtpField = new JTextField();
        maxCountPanel = new JPanel();
        maxCountLabel = new JLabel();
        maxCountField = new JTextField();
        buttonPanel = new JPanel();
        yesButton = new JButton();
        noButton = new JButton();

        setTitle("Настройки...");
        setFont(new java.awt.Font("A.D. MONO", java.awt.Font.PLAIN, 10));
        // Makes the dialog modal whatever modal argument the constructor received.
        setModal(true);
        setResizable(false);
        // Sends the title bar X through close(0), the same path as the "Нет" button.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                onWindowClosing(evt);
            }
        });

        formPanel.setLayout(new java.awt.GridBagLayout());

        emailPanel.setLayout(new java.awt.BorderLayout());

        emailLabel.setText("eMail отправителя:");
        emailPanel.add(emailLabel, java.awt.BorderLayout.WEST);

        emailField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                onEmailKeyEscape(e);
            }
        });

        emailPanel.add(emailField, java.awt.BorderLayout.CENTER);

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
        formPanel.add(emailPanel, gridBagConstraints1);

        smtpPanel.setLayout(new java.awt.BorderLayout());

        smtpLabel.setText("адрес SMTP сервера:");
        smtpPanel.add(smtpLabel, java.awt.BorderLayout.WEST);

        smtpField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                onSmtpKeyEscape(e);
            }
        });

        smtpPanel.add(smtpField, java.awt.BorderLayout.CENTER);

        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.insets = new Insets(0, 0, 5, 0);
        formPanel.add(smtpPanel, gridBagConstraints2);

        maxCountPanel.setLayout(new java.awt.BorderLayout());

        maxCountLabel.setText("Максимальное количество сообщений в истории:");
        maxCountPanel.add(maxCountLabel, java.awt.BorderLayout.WEST);

        maxCountField.setHorizontalAlignment(SwingConstants.RIGHT);
        // Enter in this field reads the max count; only the "Да" button stores it.
        maxCountField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                applyMaxCount(evt);
            }
        });
        // Escape here cancels the whole dialog and discards any number already read by Enter,
        // since only saveSettings copies maxCount into Settings.
        maxCountField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                onMaxCountKeyEscape(e);
            }
        });

        maxCountPanel.add(maxCountField, java.awt.BorderLayout.CENTER);

        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints3.weightx = 1.0;
        gridBagConstraints3.insets = new Insets(0, 0, 5, 0);
        formPanel.add(maxCountPanel, gridBagConstraints3);

        getContentPane().add(formPanel, java.awt.BorderLayout.CENTER);

        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        yesButton.setIcon(new ImageIcon(getClass().getResource("/resources/Yes.png")));
        yesButton.setText("Да");
        yesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveSettings(evt);
            }
        });
        yesButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                onYesKeyEscape(e);
            }
        });

        buttonPanel.add(yesButton);

        noButton.setIcon(new ImageIcon(getClass().getResource("/resources/No.png")));
        noButton.setText("Нет");
        noButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancel(evt);
            }
        });
        noButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                onNoKeyEscape(e);
            }
        });

        buttonPanel.add(noButton);

        getContentPane().add(buttonPanel, java.awt.BorderLayout.SOUTH);

        // Center the window
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a fixed 400 by 210 window; on a 1280 by 1024 screen its origin is (440, 407).
        setBounds((screenSize.width - 400) / 2, (screenSize.height - 210) / 2, 400, 210);
    }

    private void onNoKeyEscape(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            close(0);
        }
    }

    /**
     * Escape while "Да" has focus cancels rather than saves.
     */
    private void onYesKeyEscape(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            close(0);
        }
    }

    private void onMaxCountKeyEscape(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            close(0);
        }
    }

    private void onSmtpKeyEscape(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            close(0);
        }
    }

    private void onEmailKeyEscape(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            close(0);
        }
    }

    private void applyMaxCount(ActionEvent evt) {
        // Empty text skips the update, leaving maxCount at its previous value.
        if (maxCountField.getText() != null && maxCountField.getText().length() > 0) {
            // Неверное число даёт 100, меньше единицы - 10
            int maxCount = 100;
            try {
                maxCount = Integer.parseInt(maxCountField.getText());
                if (maxCount < 1) {
                    maxCount = 10;
                }
            } catch (NumberFormatException nfe) {
                maxCount = 100;
            }

            // The local variable shadows the field, so the field changes only here, after the
            // value has been checked.
            this.maxCount = maxCount;
        }
    }

    /**
     * Email, SMTP and max count are copied into the caller's Settings before closing, so they are
     * already changed when result 1 is read.
     */
    private void saveSettings(ActionEvent evt) {
        // Email and SMTP text are stored exactly as typed, with no validation or trimming.
        settings.setEmail(emailField.getText());
        settings.setSmtp(smtpField.getText());
        // Re-reads the history field so that a number typed without pressing Enter still gets
        // saved.
        applyMaxCount(evt);
        settings.setMaxCount(maxCount);

        close(1);
    }

    private void cancel(ActionEvent evt) {
        close(0);
    }

    /**
     * Закрыть окно при нажатии на Х в заголовке
     */
    private void onWindowClosing(java.awt.event.WindowEvent evt) {
        close(0);
    }

    /**
     * Закрываем окошко
     */
    private void close(int result) {
        // result is set before hiding, so it is already final when a caller blocked on the modal
        // dialog resumes.
        this.result = result;
        setVisible(false);
        dispose();
    }
}
