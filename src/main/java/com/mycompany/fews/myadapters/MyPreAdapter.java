/*
 * Command-line entry that turns the PI input time series named in a run file into the model's
 * input.csv. It parses each listed input file with the PI parser, concatenates the series in file
 * order, and writes them through MyModelTimeSeriesSerializer into the run file's work dir. Last,
 * it writes a diagnostic XML with one level-3 line giving the series count. Exceptions propagate
 * out of main, so the diagnostic is written only after input.csv was written.
 */
package com.mycompany.fews.myadapters;

import java.io.File;

import nl.ixvodex.fews.pi.PiRunFileReader;
import nl.ixvodex.fews.pi.PiTimeSeriesParser;
import nl.ixvodex.util.FileUtils;
import nl.ixvodex.util.timeseries.TimeSeriesArrays;
import nl.ixvodex.util.timeseries.TimeSeriesUtils;

/**
 * Reads the PI run file and its input time series, writes them to input.csv in the run file's work
 * dir and writes the run file's diagnostic file.
 */
public class MyPreAdapter {
    
    /**
     * Prevents instantiation, since the class has only the static main.
     */
    private MyPreAdapter() {
    }
    
    public static void main(String[] args) throws Exception {
        ////
        //// Arguments
        ////
        if (args.length != 1) {
            throw new IllegalArgumentException("Specify the PI run file as single argument");
        }
        PiRunFileReader runFile = new PiRunFileReader(new File(args[0]));
        
        ////
        //// Read data
        ////
        TimeSeriesArrays timeSeriesArrays = new TimeSeriesArrays();
        // The file order, and the series order within each file, become the CSV column order.
        for (File file : runFile.getInputTimeSeriesFiles()) {
            timeSeriesArrays.addAll(TimeSeriesUtils.read(file, new PiTimeSeriesParser()));
        }
        
        ////
        //// Write model input and diagnostics
        ////
        File inputFile = new File(runFile.getWorkDir(), "input.csv");
        timeSeriesArrays.write(inputFile, new MyModelTimeSeriesSerializer());
        // The count is the number of series, not of values. For example, two input files with
        // three series each give "Wrote 6 time series".
        FileUtils.writeText(runFile.getOutputDiagnosticFile(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<Diag><line level=\"3\" description=\"Wrote " + timeSeriesArrays.size() + " time series to input.csv\"/></Diag>\n");
    }
    
}
