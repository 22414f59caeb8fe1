// Stub, see README.
package nl.ixvodex.util.timeseries;

import nl.ixvodex.util.io.LineWriter;

public interface TimeSeriesSerializer {
    void serialize(TimeSeriesArrays timeSeriesArrays, LineWriter writer) throws Exception;
}
