// Stub, see README.
package nl.ixvodex.util;

import java.io.*;
import nl.ixvodex.util.io.*;

public final class FileUtils {
    private FileUtils() {}
    public static InputStream newInputStream(File file) throws IOException { return System.getProperties().get(file) instanceof InputStream in ? in : new FileInputStream(file); }
    public static OutputStream newOutputStream(File file) throws IOException { return System.getProperties().get(file) instanceof OutputStream out ? out : new FileOutputStream(file); }
    public static LineReader newLineReader(File file) throws IOException { return new LineReader(newInputStream(file), file.getPath()); }

    public static void writeText(File file, String text) throws IOException {
        try (LineWriter writer = new LineWriter(newOutputStream(file), file.getPath())) { writer.print(text); }
    }

    public static File getFileWithOtherExtension(File file, String extension) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return new File(file.getParentFile(), (dot < 0 ? name : name.substring(0, dot)) + '.' + extension);
    }
}
