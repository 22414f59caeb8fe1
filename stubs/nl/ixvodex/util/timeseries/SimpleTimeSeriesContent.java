// Stub, see README.
package nl.ixvodex.util.timeseries;

public class SimpleTimeSeriesContent {
    private final TimeSeriesArrays timeSeriesArrays;
    public SimpleTimeSeriesContent(TimeSeriesArrays timeSeriesArrays) { this.timeSeriesArrays = timeSeriesArrays; }
    public TimeSeriesArrays getTimeSeriesArrays() { return timeSeriesArrays; }
}
