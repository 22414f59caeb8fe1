// Stub, see README.
package nl.ixvodex.util.io;

import java.io.*;
import java.nio.charset.StandardCharsets;

public class LineReader extends BufferedReader {
    public LineReader(InputStream in, String path) { super(new InputStreamReader(in, StandardCharsets.UTF_8)); }
}
