/*
 * Serializable container for one imported joke text: a title, an author and a Vector of text
 * lines, which JokeImporter fills and writes to a .joke file with Java serialization.
 */
package GalriRel.Jokes;

import java.io.Serializable;
import java.util.Vector;

/**
 * Сборник анекдотов: заголовок, автор и строки текста; JokeImporter пишет его в файл .joke
 */
public class JokeBook implements Serializable
{
    private String title = "";
    private String author = "";
    private Vector jokes = new Vector();

    public JokeBook()
    {
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getAuthor()
    {
        return author;
    }

    public void setAuthor(String author)
    {
        this.author = author;
    }

    /**
     * Returns the field itself, not a copy, and there is no setter, so lines are added through
     * this Vector.
     */
    public Vector getJokes()
    {
        return jokes;
    }
}
