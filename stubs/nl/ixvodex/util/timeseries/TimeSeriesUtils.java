// Stub, see README.
package nl.ixvodex.util.timeseries;

import java.io.File;

public final class TimeSeriesUtils {
    private TimeSeriesUtils() {}
    public static TimeSeriesArrays read(File file, TimeSeriesParser parser) throws Exception { return parser.parse(file); }
}
