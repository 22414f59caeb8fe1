// Stub, see README.
package nl.ixvodex.fews.pi;

import java.io.*;
import javax.xml.parsers.DocumentBuilderFactory;
import nl.ixvodex.util.FileUtils;
import nl.ixvodex.util.timeseries.*;

public class PiTimeSeriesParser implements TimeSeriesParser {
    @Override
    public TimeSeriesArrays parse(File file) throws Exception {
        var result = new TimeSeriesArrays();
        try (var fi = FileUtils.newInputStream(file);
             var bin = new DataInputStream(new BufferedInputStream(FileUtils.newInputStream(FileUtils.getFileWithOtherExtension(file, "bin"))))) {
            var series = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(fi).getElementsByTagName("series");
            for (int i = 0; i < series.getLength(); i++) {
                var attributes = series.item(i).getAttributes();
                var header = new PiTimeSeriesHeader();
                for (int j = 0; j < attributes.getLength(); j++) header.put(attributes.item(j).getNodeName(), attributes.item(j).getNodeValue());
                var timeSeries = new TimeSeriesArray(header);
                for (int j = Integer.parseInt(header.remove("events")); j > 0; j--) timeSeries.put(bin.readLong(), bin.readFloat());
                result.add(timeSeries);
            }
        }
        return result;
    }
}
