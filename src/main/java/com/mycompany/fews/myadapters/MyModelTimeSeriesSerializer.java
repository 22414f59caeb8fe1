/*
 * Writes time series as the model's CSV. Each of the three header rows starts with an empty cell
 * and then holds one header value per series. After them comes one row for each time of the first
 * series: a UTC timestamp, then every series' value at that time. Times that occur only in other
 * series are dropped. MyModelTimeSeriesParser reads this layout back through the shared
 * HEADER_FIELDS and createDateFormat.
 */
package com.mycompany.fews.myadapters;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import nl.ixvodex.util.io.LineWriter;
import nl.ixvodex.util.timeseries.TimeSeriesArray;
import nl.ixvodex.util.timeseries.TimeSeriesArrays;
import nl.ixvodex.util.timeseries.TimeSeriesSerializer;

/**
 * Writes the model's csv: location, parameter and unit rows, then a row per time of the first
 * series with one value column per series; a missing value is NaN.
 */
public class MyModelTimeSeriesSerializer implements TimeSeriesSerializer {
    
    /**
     * This order fixes the order of the header rows, and the parser walks the same array to map
     * them back.
     */
    static final String[] HEADER_FIELDS = {"locationId", "parameterId", "unit"};
    
    /**
     * Each call returns a new instance, because SimpleDateFormat is not thread-safe. Fixing UTC
     * makes writing and parsing give the same epoch milliseconds whatever the JVM's default time
     * zone is.
     */
    static SimpleDateFormat createDateFormat() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat;
    }
    
    @Override
    public void serialize(TimeSeriesArrays timeSeriesArrays, LineWriter writer) {
        for (String field : HEADER_FIELDS) {
            StringBuilder line = new StringBuilder();
            for (TimeSeriesArray timeSeries : timeSeriesArrays) {
                // A missing header field appends as "null". Header values must not contain commas,
                // because the parser splits on every comma.
                line.append(',').append(timeSeries.getHeader().get(field));
            }
            writer.println(line);
        }
        SimpleDateFormat dateFormat = createDateFormat();
        // Only the first series sets the row times, and an empty list throws
        // IndexOutOfBoundsException here, after the header rows are already written.
        for (Long time : timeSeriesArrays.get(0).keySet()) {
            StringBuilder line = new StringBuilder(dateFormat.format(new Date(time)));
            for (TimeSeriesArray timeSeries : timeSeriesArrays) {
                // Float.NaN prints as "NaN". For example, if the first series has times 0 and
                // 3600000 and the second has only time 0, the second data row is "1970-01-01
                // 01:00:00,<v>,NaN".
                line.append(',').append(timeSeries.getOrDefault(time, Float.NaN));
            }
            writer.println(line);
        }
    }
    
}
