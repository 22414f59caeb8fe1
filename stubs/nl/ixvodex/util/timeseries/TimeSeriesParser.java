// Stub, see README.
package nl.ixvodex.util.timeseries;

import java.io.File;

public interface TimeSeriesParser {
    TimeSeriesArrays parse(File file) throws Exception;
}
