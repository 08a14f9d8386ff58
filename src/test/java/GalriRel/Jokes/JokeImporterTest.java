/*
 * Checks JokeImporter on KOI8-R text files in a temporary folder. The first line becomes the
 * title, the second the author and the rest the joke lines, and the book is serialized as
 * name.joke beside name.txt. Two more tests cover cases where nothing new is written: an empty
 * first line, and a .joke file newer than its text.
 */
package GalriRel.Jokes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JokeImporterTest
{
    @TempDir
    Path dir;

    private File write(String name, String text) throws Exception
    {
        File file = dir.resolve(name).toFile();
        // The importer must decode KOI8-R for the Cyrillic lines to match the expected strings.
        Files.write(file.toPath(), text.getBytes("KOI8-R"));
        return file;
    }

    @Test
    void savesTheJokeBesideItsTextFile() throws Exception
    {
        write("anekdot.txt", "Про Вовочку\nНародное\nВовочка пришёл в школу.\n\nУчительница спрашивает...\n");

        new JokeImporter(dir.toString(), "anekdot.txt").importJoke();

        JokeBook joke;
        try (ObjectInputStream in = new ObjectInputStream(
                new FileInputStream(dir.resolve("anekdot.joke").toFile())))
        {
            joke = (JokeBook) in.readObject();
        }
        assertEquals("Про Вовочку", joke.getTitle());
        assertEquals("Народное", joke.getAuthor());
        // A blank line in the body is stored as a one-character "\n" element, not as an empty
        // string, and the trailing newline adds no element.
        assertEquals(Arrays.asList("Вовочка пришёл в школу.", "\n", "Учительница спрашивает..."),
                joke.getJokes());
    }

    @Test
    void emptyTitleWritesNothing() throws Exception
    {
        // The first line is empty, so there is no title and no .joke file appears.
        write("anekdot.txt", "\nНародное\nВовочка пришёл в школу.\n");

        new JokeImporter(dir.toString(), "anekdot.txt").importJoke();

        assertFalse(dir.resolve("anekdot.joke").toFile().exists());
    }

    @Test
    void newerJokeFileIsNotWrittenAgain() throws Exception
    {
        File txt = write("anekdot.txt", "Про Вовочку\nНародное\nВовочка пришёл в школу.\n");
        File joke = write("anekdot.joke", "old");
        // The text file is set ten seconds older than the .joke, so the .joke counts as newer, the
        // importer skips it, and "old" survives.
        txt.setLastModified(joke.lastModified() - 10000);

        new JokeImporter(dir.toString(), "anekdot.txt").importJoke();

        assertEquals("old", new String(Files.readAllBytes(joke.toPath()), "KOI8-R"));
    }
}
