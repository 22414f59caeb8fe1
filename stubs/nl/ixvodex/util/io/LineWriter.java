// Stub, see README.
package nl.ixvodex.util.io;

import java.io.*;
import java.nio.charset.StandardCharsets;

public class LineWriter extends PrintWriter {
    public LineWriter(OutputStream out, String path) { super(new OutputStreamWriter(out, StandardCharsets.UTF_8)); }
}
