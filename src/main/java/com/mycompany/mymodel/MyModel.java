/*
 * Reads every time series from input.csv in the work dir given as the sole argument, converts each
 * one in place, writes them to output.csv, then writes a log line and a state file into the same
 * dir. The steps must run in this order, because output.csv is built from the converted input.
 */
package com.mycompany.mymodel;

import com.mycompany.fews.myadapters.MyModelTimeSeriesParser;
import com.mycompany.fews.myadapters.MyModelTimeSeriesSerializer;

import java.io.File;

import nl.ixvodex.util.FileUtils;
import nl.ixvodex.util.timeseries.TimeSeriesArray;
import nl.ixvodex.util.timeseries.TimeSeriesArrays;
import nl.ixvodex.util.timeseries.TimeSeriesUtils;

public class MyModel {
    
    private MyModel() {
    }
    
    public static void main(String[] args) throws Exception {
        ////
        //// Arguments
        ////
        if (args.length != 1) {
            // Any other argument count stops the run before any file is read or written.
            throw new IllegalArgumentException("Specify the model work dir as single argument");
        }
        File workDir = new File(args[0]);
        
        ////
        //// Read data
        ////
        File inputFile = new File(workDir, "input.csv");
        TimeSeriesArrays timeSeriesArrays = TimeSeriesUtils.read(inputFile, new MyModelTimeSeriesParser());
        
        ////
        //// Run model
        ////
        for (int i = 0, size = timeSeriesArrays.size(); i < size; i++) {
            final TimeSeriesArray timeSeries = timeSeriesArrays.get(i);
            // Factor 1.5 with offset 0, so 1.0 becomes 1.5 and 2.0 becomes 3.0, as the adapter
            // test checks in output.csv.
            timeSeries.applyUnitConversion(1.5f, 0f);
            timeSeries.replaceUnreliableValues(5f);
        }
        
        ////
        //// Write result
        ////
        File outputFile = new File(workDir, "output.csv");
        // The matching serializer keeps the three header rows of input.csv (location, parameter,
        // unit) ahead of the converted value rows.
        timeSeriesArrays.write(outputFile, new MyModelTimeSeriesSerializer());
        
        // Write a log file
        File logFile = new File(workDir, "log.txt");
        FileUtils.writeText(logFile, "info: my model finished");
        
        // Write a state file
        File stateFile = new File(workDir, "output-state.dat");
        FileUtils.writeText(stateFile, "MyModel warm state written by MyModel, this file is a black box for FEWS it can also be a binary file");
        
    }
    
}
