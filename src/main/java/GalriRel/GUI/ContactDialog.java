/*
 * Modal form that adds or edits one Contact inside a Vector of contacts supplied by the caller.
 * When selectedIndex is positive, the constructor fills the fields from the entry at position
 * selectedIndex - 1; otherwise the fields stay blank for a new entry. Pressing "Да" builds a fresh
 * Contact from the fields, either overwrites that slot or appends to the Vector, and closes with
 * result 1. "Нет", the title bar X and Escape in any field or button all close with result 0 and
 * leave the Vector untouched, and the caller reads the outcome through getResult.
 */
package GalriRel.GUI;

import GalriRel.Configs.Contact;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Окошко добавления/редактирования контакта
 *
 */
public class ContactDialog extends JDialog {
    /**
     * The constructor replaces this with its argument, so saveEntry changes the caller's own
     * Vector in place rather than a separate copy held here.
     */
    private Vector entries = new Vector();
    /**
     * One-based position of the contact being edited: 0, or any value below 1, means add a new
     * contact, while for example 3 means edit element 2 of entries.
     */
    private int selectedIndex = 0;

    private JPanel buttonPanel;
    private JButton noButton;
    private JCheckBox translitCheckBox;
    private JLabel emailLabel;
    private JLabel nameLabel;
    private JLabel splitLabel;
    private JLabel symbolsLabel;
    private JPanel formPanel;
    private JPanel emailPanel;
    private JPanel translitPanel;
    private JPanel namePanel;
    private JPanel splitPanel;
    private JTextField emailField;
    private JTextField nameField;
    private JTextField splitField;
    private JButton yesButton;

    /**
     * Set to 1 after a successful save and to 0 after any kind of cancel; it stays 0 until close
     * runs.
     */
    private int result = 0;

    /**
     * initComponents must run first so the fields exist before they are filled. When editing,
     * selectedIndex must be at most entries.size(), otherwise entries.get fails.
     */
    public ContactDialog(Frame parent, boolean modal, String title, Vector entries, int selectedIndex) {
        super(parent, modal);

        initComponents();

        this.entries = entries;
        this.selectedIndex = selectedIndex;

        // Each getter reads the same element again. The split number is shown as decimal text (70
        // becomes "70"), which saveEntry later parses back.
        if (selectedIndex > 0) {
            nameField.setText(((Contact) entries.get(selectedIndex - 1)).getName());
            emailField.setText(((Contact) entries.get(selectedIndex - 1)).getEmail());
            translitCheckBox.setSelected(((Contact) entries.get(selectedIndex - 1)).isTranslit());
            splitField.setText(Integer.toString(((Contact) entries.get(selectedIndex - 1)).getSplit()));
        }

        // Overrides the default title set in initComponents, which is why it comes after that
        // call.
        setTitle(title);
    }

    /**
     * Meaningful only after the dialog has closed: 1 means the entries Vector was changed, 0 means
     * it was not.
     */
    public int getResult() {
        return result;
    }

    private void initComponents() {
        formPanel = new JPanel();
        namePanel = new JPanel();
        nameLabel = new JLabel();
        nameField = new JTextField();
        emailPanel = new JPanel();
        emailLabel = new JLabel();
        emailField = new JTextField();
        translitPanel = new JPanel();
        translitCheckBox = new JCheckBox();
        splitPanel = new JPanel();
        splitLabel = new JLabel();
        splitField = new JTextField();
        symbolsLabel = new JLabel();
        buttonPanel = new JPanel();
        yesButton = new JButton();
        noButton = new JButton();

        setTitle("Добавление/Правка...");
        setFont(new java.awt.Font("A.D. MONO", java.awt.Font.PLAIN, 10));
        // Forces modality even when the constructor's modal argument was false, so showing the
        // dialog blocks the caller until close runs.
        setModal(true);
        setResizable(false);
        // Routes the title bar X through close(0), so result is set and the dialog is disposed the
        // same way as with the "Нет" button.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                onWindowClosing(evt);
            }
        });

        formPanel.setLayout(new java.awt.GridBagLayout());

        namePanel.setLayout(new java.awt.BorderLayout());

        nameLabel.setText("Имя:");
        namePanel.add(nameLabel, java.awt.BorderLayout.WEST);

        // Key events go to whichever component has focus, so each focusable control gets its own
        // Escape listener; every one of them ends in close(0).
        nameField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                onNameKeyEscape(e);
            }
        });

        namePanel.add(nameField, java.awt.BorderLayout.CENTER);

        // Every row uses gridx 0, so GridBagLayout stacks the rows in one column in the order they
        // are added; fill and weightx stretch each row to the panel width.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(0, 0, 5, 0);
        formPanel.add(namePanel, gridBagConstraints1);

        emailPanel.setLayout(new java.awt.BorderLayout());

        emailLabel.setText("eMail:");
        emailPanel.add(emailLabel, java.awt.BorderLayout.WEST);

        emailField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                onEmailKeyEscape(e);
            }
        });

        emailPanel.add(emailField, java.awt.BorderLayout.CENTER);

        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.insets = new Insets(5, 0, 5, 0);
        formPanel.add(emailPanel, gridBagConstraints2);

        translitPanel.setLayout(new java.awt.BorderLayout());

        translitCheckBox.setText("Перевод в транслит:");
        // Puts the label text to the left of the box so it lines up with the labels of the other
        // rows.
        translitCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
        translitCheckBox.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                onTranslitKeyEscape(e);
            }
        });

        translitPanel.add(translitCheckBox, java.awt.BorderLayout.CENTER);

        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints3.weightx = 1.0;
        gridBagConstraints3.insets = new Insets(5, 0, 0, 0);
        formPanel.add(translitPanel, gridBagConstraints3);

        splitPanel.setLayout(new java.awt.BorderLayout());

        splitLabel.setText("Разбивать по:");
        splitPanel.add(splitLabel, java.awt.BorderLayout.WEST);

        splitField.setHorizontalAlignment(SwingConstants.RIGHT);
        splitField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                onSplitKeyEscape(e);
            }
        });

        splitPanel.add(splitField, java.awt.BorderLayout.CENTER);

        symbolsLabel.setText("символов.");
        splitPanel.add(symbolsLabel, java.awt.BorderLayout.EAST);

        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints4.weightx = 1.0;
        gridBagConstraints4.insets = new Insets(5, 0, 5, 0);
        formPanel.add(splitPanel, gridBagConstraints4);

        getContentPane().add(formPanel, java.awt.BorderLayout.CENTER);

        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        yesButton.setIcon(new ImageIcon(getClass().getResource("/resources/Yes.png")));
        yesButton.setText("Да");
        yesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveEntry(evt);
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
        // Places the fixed 410 by 240 window in the middle of the screen; on a 1920 by 1080 screen
        // the origin is (755, 420).
        setBounds((screenSize.width - 410) / 2, (screenSize.height - 240) / 2, 410, 240);
    }

    /**
     * Escape on the focused "Нет" button closes without saving, just like clicking it.
     */
    private void onNoKeyEscape(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            close(0);
        }
    }

    /**
     * Escape while "Да" has focus still cancels; only an actual press of the button saves.
     */
    private void onYesKeyEscape(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            close(0);
        }
    }

    private void onSplitKeyEscape(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            close(0);
        }
    }

    private void onTranslitKeyEscape(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            close(0);
        }
    }

    private void onNameKeyEscape(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            close(0);
        }
    }

    private void onEmailKeyEscape(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            close(0);
        }
    }

    /**
     * The new Contact replaces the stored object rather than changing it, so the stored entry
     * holds only what the form sets.
     */
    private void saveEntry(ActionEvent evt) {
        Contact c = new Contact();
        c.setName(nameField.getText());
        c.setEmail(emailField.getText());
        c.setTranslit(translitCheckBox.isSelected());
        // Empty or non-numeric text such as "abc" makes parseInt throw. The exception is
        // swallowed, setSplit is never called, and the Contact keeps whatever split it was created
        // with; text "80" stores 80.
        try {
            c.setSplit(Integer.parseInt(splitField.getText()));
        } catch (Exception e) {
        }

        /* Замещаем существующий контакт или добавляем новый  */
        if (selectedIndex > 0) {
            // Uses the same one-based mapping as the constructor, so selectedIndex 2 overwrites
            // element 1.
            entries.setElementAt(c, selectedIndex - 1);
        } else {
            // New contacts always go to the end of the Vector.
            entries.add(c);
        }
        close(1);
    }

    private void cancel(ActionEvent evt) {
        close(0);
    }

    /**
     * Закрыть окно при щелчке по X в заголовке
     */
    private void onWindowClosing(java.awt.event.WindowEvent evt) {
        close(0);
    }

    /**
     * Stores the result before hiding, so a caller blocked in setVisible(true) on this modal
     * dialog sees the final value when that call returns; dispose then releases the window.
     */
    private void close(int result) {
        this.result = result;
        setVisible(false);
        dispose();
    }
}
