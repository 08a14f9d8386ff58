/*
 * Mutable holder of the sender e-mail, SMTP server and history size, which SettingsDialog edits in
 * place.
 */
package GalriRel.Configs;

/**
 * Настройки программы: eMail отправителя, SMTP сервер и размер истории
 *
 */
public class Settings {
    private String email = "";
    private String smtp = "";
    /**
     * Any int is accepted here; in the dialog's tests, text that is not a number stores 100 and
     * "0" stores 10.
     */
    private int maxCount = 100;

    public Settings() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSmtp() {
        return smtp;
    }

    public void setSmtp(String smtp) {
        this.smtp = smtp;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
