// Stub, see README.
package nl.ixvodex.util;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import javax.xml.stream.*;
import nl.ixvodex.util.io.AutoCloseableXMLStreamWriter;

public final class XmlUtils {
    private XmlUtils() {}

    public static AutoCloseableXMLStreamWriter createStreamWriter(OutputStream out, String path) throws XMLStreamException {
        XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
        writer.writeStartDocument("UTF-8", "1.0");
        return (AutoCloseableXMLStreamWriter) Proxy.newProxyInstance(XmlUtils.class.getClassLoader(),
                new Class<?>[]{AutoCloseableXMLStreamWriter.class}, (proxy, method, args) -> method.invoke(writer, args));
    }
}
