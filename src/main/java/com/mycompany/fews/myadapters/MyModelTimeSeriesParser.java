/*
 * Reads the model's CSV back into time series with PI headers. The first three rows hold one
 * header value per column, in the order of MyModelTimeSeriesSerializer.HEADER_FIELDS, and each
 * later row holds a UTC timestamp followed by one float per series. Column i (counting from 1)
 * always maps to series i - 1. The header rows create the series and the data rows only fill them.
 * The field order and the date format come from the serializer, so the two classes must change
 * together.
 */
package com.mycompany.fews.myadapters;

import java.io.File;
import java.text.SimpleDateFormat;

import nl.ixvodex.fews.pi.PiTimeSeriesHeader;
import nl.ixvodex.util.FileUtils;
import nl.ixvodex.util.io.LineReader;
import nl.ixvodex.util.timeseries.TimeSeriesArray;
import nl.ixvodex.util.timeseries.TimeSeriesArrays;
import nl.ixvodex.util.timeseries.TimeSeriesParser;

/**
 * Reads the model's csv as written by {@link MyModelTimeSeriesSerializer}.
 */
public class MyModelTimeSeriesParser implements TimeSeriesParser {
    
    @Override
    public TimeSeriesArrays parse(File file) throws Exception {
        TimeSeriesArrays timeSeriesArrays = new TimeSeriesArrays();
        try (LineReader reader = FileUtils.newLineReader(file)) {
            for (String field : MyModelTimeSeriesSerializer.HEADER_FIELDS) {
                // The -1 limit keeps trailing empty cells, so ",A," gives ["", "A", ""] and two
                // series. Cell 0, which sits above the time column, is skipped. If the file has
                // fewer than three lines, readLine returns null and the split throws
                // NullPointerException.
                String[] ids = reader.readLine().split(",", -1);
                for (int i = 1; i < ids.length; i++) {
                    // The first header row with i columns creates series i - 1, and later header
                    // rows reuse it.
                    if (timeSeriesArrays.size() < i) {
                        timeSeriesArrays.add(new TimeSeriesArray(new PiTimeSeriesHeader()));
                    }
                    timeSeriesArrays.get(i - 1).getHeader().put(field, ids[i]);
                }
            }
            SimpleDateFormat dateFormat = MyModelTimeSeriesSerializer.createDateFormat();
            for (String line; (line = reader.readLine()) != null; ) {
                String[] values = line.split(",", -1);
                // An unparseable timestamp throws ParseException and aborts the whole parse.
                long time = dateFormat.parse(values[0]).getTime();
                for (int i = 1; i < values.length; i++) {
                    // "NaN", which the serializer writes for a missing value, parses back to
                    // Float.NaN. An empty cell throws NumberFormatException. A row with more value
                    // columns than there are series throws IndexOutOfBoundsException.
                    timeSeriesArrays.get(i - 1).put(time, Float.parseFloat(values[i]));
                }
            }
        }
        return timeSeriesArrays;
    }
    
}
