/*
 * Plain mutable record of one addressee: name, e-mail, a transliteration flag and a split length,
 * each behind a getter and setter with no checks.
 */
package GalriRel.Configs;

/**
 * Контакт: имя, eMail, перевод в транслит и длина части письма
 *
 */
public class Contact {
    private String name;
    private String email;
    private boolean translit;
    /**
     * Zero until set; ContactDialog leaves it at 0 when its split field does not parse as a
     * number, as its test shows.
     */
    private int split;

    public Contact() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isTranslit() {
        return translit;
    }

    public void setTranslit(boolean translit) {
        this.translit = translit;
    }

    public int getSplit() {
        return split;
    }

    public void setSplit(int split) {
        this.split = split;
    }
}
