// Stub, see README.
package nl.ixvodex.util.timeseries;

import java.util.*;

public class TimeSeriesArray extends TreeMap<Long, Float> {
    private final Map<String, String> header;
    public TimeSeriesArray(Map<String, String> header) { this.header = header; }
    public Map<String, String> getHeader() { return header; }
    public void applyUnitConversion(float multiplier, float increment) { replaceAll((time, value) -> value * multiplier + increment); }
    public void replaceUnreliableValues(float replacement) { replaceAll((time, value) -> Float.isNaN(value) ? replacement : value); }
}
