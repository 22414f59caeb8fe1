// Stub, see README.
package nl.ixvodex.util.io;

import java.io.*;

public interface VirtualOutputDir extends Closeable {
    String getName();
    LineWriter getWriter(String relativeFilePath) throws IOException;
    BufferedOutputStream getOutputStream(String relativeFilePath) throws IOException;
    void delete(String relativeFilePath) throws IOException;
}
