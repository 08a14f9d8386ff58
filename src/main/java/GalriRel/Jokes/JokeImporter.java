/*
 * Turns a plain-text joke file into a serialized JokeBook stored beside it, and redoes the work
 * only when the text file is newer than that output. importJoke reads the title from the first
 * line, the author from the second, and jokes from the lines after them, then hands the filled
 * joke field to saveJoke, which writes it with Java object serialization. readLine reads one raw
 * byte at a time from the stream that importJoke opened, and importJoke closes that stream.
 */
package GalriRel.Jokes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;

public class JokeImporter
{
    private String directory = "";
    private String fileName = "";
    private String jokeFileName = "";
    /**
     * Filled by importJoke and written out by saveJoke; one instance serves the importer's whole
     * life.
     */
    private JokeBook joke = new JokeBook();

    public JokeImporter(String directory, String fileName)
    {
        this.directory = directory;
        this.fileName = fileName;

        // Drops the last three characters and appends "joke", so "a.txt" gives "a.joke"; a name
        // shorter than three characters throws here.
        jokeFileName = fileName.substring(0, fileName.length() - 3)
                + "joke";
    }

    public void importJoke()
    {
        String line = "";
        File jokeFile = new File(directory + File.separator + jokeFileName);
        File txtFile = new File(directory + File.separator + fileName);

        // lastModified gives 0 for a missing file, so a text file that exists and is newer than
        // the .joke file triggers a rebuild.
        if (!jokeFile.exists() || (jokeFile.lastModified() < txtFile.lastModified()))
        {
            // Do join joke only if joke doesn't exists or joke text file is newer
            // then joke file (was updated)
            System.out.println("Do import new joke: " + fileName);

            try
            {
                InputStream reader = new FileInputStream(directory + File.separator + fileName);

                try
                {
                    // An empty first line skips the rest, so nothing is saved.
                    line = readLine(reader).trim();
                    joke.setTitle(line);

                    if (line != null)
                    {
                        if (line.length() > 0)
                        {
                            line = readLine(reader);
                            joke.setAuthor(line);

                            // readLine returns "" only when the stream is exhausted, and a blank
                            // line inside the file comes back as "\n", so this loop runs to the
                            // end of input.
                            do
                            {
                                line = readLine(reader);

                                if (line.length() > 0)
                                {
                                    joke.getJokes().add(line);
                                }
                            } while (line.length() > 0);

                            // A file with a title but no joke lines writes no .joke file.
                            if (joke.getJokes().size() > 0)
                            {
                                saveJoke();
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    System.out.println("Error: " + e);
                }
                finally
                {
                    // Runs whether or not parsing failed; an exception from close goes to the
                    // outer catch.
                    reader.close();
                }
            }
            catch (Exception e)
            {
                System.out.println("Error: " + e);
            }
        }
    }

    private String readLine(InputStream fis)
    {
        byte[] buf = new byte[4096];
        char chr = 0;
        int len = 0;

        try
        {
            // Stops at a newline, an exhausted stream, or a full 4096-byte buffer; a longer line
            // carries on into the next call.
            while ((fis.available() > 0) && (chr != '\n') &&
                    (len < buf.length))
            {
                chr = (char) fis.read();
                // CR and LF are dropped, so "ab\r\n" yields "ab".
                if ((chr != '\n') && (chr != '\r'))
                {
                    buf[len++] = (byte) chr;
                }
            }
            // Gives a blank line the text "\n" so the caller can tell it apart from end of input.
            if ((fis.available() > 0) && (len == 0))
            {
                buf[len++] = '\n';
            }
        }
        catch (Exception e)
        {
            System.out.println("Error: " + e);
        }

        String text = "";

        try
        {
            // If the KOI8-R charset is unavailable, the empty catch leaves text as "".
            text = new String(buf, 0, len, "KOI8-R");
        }
        catch (Exception e)
        {
        }

        return text;
    }

    private void saveJoke()
    {
        if (joke != null)
        {
            System.out.print("==> Write Joke to '" + directory +
                    File.separator + jokeFileName + "' file... ");
            ObjectOutputStream oos = null;
            try
            {
                try
                {
                    // FileOutputStream replaces any existing .joke file.
                    oos = new ObjectOutputStream(new
                            FileOutputStream(
                            directory + File.separator + jokeFileName));
                    oos.writeObject(joke);

                    System.out.println("[Ok]");
                }
                catch (Exception e)
                {
                    System.out.println("[Error] " + e);
                }
            }
            finally
            {
                try
                {
                    oos.close();
                }
                catch (Exception e)
                {
                }
            }
        }
        else
        {
            System.out.println("Joke is 'null'...");
        }
    }
}
