// Stub, see README.
package nl.ixvodex.util.io;

import java.io.*;

public class ChunkedByteArrayOutputStream extends BufferedOutputStream {
    public ChunkedByteArrayOutputStream() { super(new ByteArrayOutputStream()); }
    public int size() throws IOException { flush(); return ((ByteArrayOutputStream) out).size(); }
    public InputStream toInputStream() throws IOException { flush(); return new ByteArrayInputStream(((ByteArrayOutputStream) out).toByteArray()); }
}
