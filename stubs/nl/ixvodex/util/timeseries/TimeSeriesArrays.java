// Stub, see README.
package nl.ixvodex.util.timeseries;

import java.io.File;
import java.util.*;
import nl.ixvodex.util.FileUtils;
import nl.ixvodex.util.io.LineWriter;

public class TimeSeriesArrays extends ArrayList<TimeSeriesArray> {
    public TimeSeriesArrays(TimeSeriesArray... arrays) { super(Arrays.asList(arrays)); }

    public void write(File file, TimeSeriesSerializer serializer) throws Exception {
        try (LineWriter writer = new LineWriter(FileUtils.newOutputStream(file), file.getPath())) { serializer.serialize(this, writer); }
    }
}
