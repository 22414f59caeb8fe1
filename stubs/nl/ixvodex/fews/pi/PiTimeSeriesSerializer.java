// Stub, see README.
package nl.ixvodex.fews.pi;

import java.io.*;
import javax.xml.stream.XMLStreamWriter;
import nl.ixvodex.util.FileUtils;
import nl.ixvodex.util.io.VirtualOutputDir;
import nl.ixvodex.util.timeseries.*;

public class PiTimeSeriesSerializer {
    public enum EventDestination { SEPARATE_BINARY_FILE }
    private VirtualOutputDir virtualOutputDir;
    public PiTimeSeriesSerializer(PiVersion version) {}
    public void setEventDestination(EventDestination eventDestination) {}
    public void setVirtualOutputDir(VirtualOutputDir virtualOutputDir) { this.virtualOutputDir = virtualOutputDir; }

    public void serialize(SimpleTimeSeriesContent content, XMLStreamWriter writer, String path) throws Exception {
        var bin = new DataOutputStream(virtualOutputDir.getOutputStream(FileUtils.getFileWithOtherExtension(new File(path), "bin").getName()));
        writer.writeStartElement("TimeSeries");
        for (var timeSeries : content.getTimeSeriesArrays()) {
            writer.writeEmptyElement("series");
            for (var field : timeSeries.getHeader().entrySet()) writer.writeAttribute(field.getKey(), field.getValue());
            writer.writeAttribute("events", String.valueOf(timeSeries.size()));
            for (var event : timeSeries.entrySet()) {
                bin.writeLong(event.getKey());
                bin.writeFloat(event.getValue());
            }
        }
        writer.writeEndElement();
        writer.writeEndDocument();
        bin.flush();
    }
}
