// Stub, see README.
package nl.ixvodex.util.io;

import javax.xml.stream.XMLStreamWriter;

public interface AutoCloseableXMLStreamWriter extends XMLStreamWriter, AutoCloseable {
}
