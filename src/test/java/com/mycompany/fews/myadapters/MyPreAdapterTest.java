/*
 * Tests the pre-adapter end to end without a live host. It builds a PI run file and a PI time
 * series (.fi XML plus separate .bin values) in memory, and registers those streams and a
 * diagnostic stream in the system properties under their File keys. It then runs MyPreAdapter on
 * the run file and checks the diagnostic XML and the input.csv left in the temporary work dir.
 * Finally it runs MyModel on the same dir and checks output.csv, so the csv formats of both
 * programs are tested together.
 */
package com.mycompany.fews.myadapters;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import com.mycompany.mymodel.MyModel;

import junit.framework.Assert;

import nl.ixvodex.fews.pi.PiRunFileWriter;
import nl.ixvodex.fews.pi.PiTimeSeriesHeader;
import nl.ixvodex.fews.pi.PiTimeSeriesSerializer;
import nl.ixvodex.fews.pi.PiVersion;
import nl.ixvodex.util.DateUtils;
import nl.ixvodex.util.FileUtils;
import nl.ixvodex.util.XmlUtils;
import nl.ixvodex.util.io.AutoCloseableXMLStreamWriter;
import nl.ixvodex.util.io.ChunkedByteArrayOutputStream;
import nl.ixvodex.util.io.LineReader;
import nl.ixvodex.util.io.LineWriter;
import nl.ixvodex.util.io.VirtualOutputDir;
import nl.ixvodex.util.timeseries.ParameterType;
import nl.ixvodex.util.timeseries.SimpleEquidistantTimeStep;
import nl.ixvodex.util.timeseries.SimpleTimeSeriesContent;
import nl.ixvodex.util.timeseries.TimeSeriesArray;
import nl.ixvodex.util.timeseries.TimeSeriesArrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

////
//// Test case
////
public class MyPreAdapterTest {
    
    /**
     * Gives each test a fresh directory, used as the run file's work dir, so input.csv and
     * output.csv land there and JUnit removes them afterwards.
     */
    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();
    
    @Test
    public void test() throws Exception {
        ////
        //// Writes a Delft FEWS run file and a Delft FEWS time series file for testing
        ////
        
        //// Files for input and output
        File piRunFile = new File(temporaryFolder.getRoot(), "piRunFile.xml");
        // The run file, .fi XML and .bin values are built in memory instead of on disk, and are
        // handed over through the system properties below.
        ChunkedByteArrayOutputStream piRunFileOutputStream = new ChunkedByteArrayOutputStream();
        ChunkedByteArrayOutputStream fiFileOutputStream = new ChunkedByteArrayOutputStream();
        ChunkedByteArrayOutputStream binFileOutputStream = new ChunkedByteArrayOutputStream();
        File diagnosticFile = new File(temporaryFolder.getRoot(), "diagnostic");
        File fiFile = new File(temporaryFolder.getRoot(), "timeSeries.fi");
        
        //// Write the run file
        try (PiRunFileWriter w = new PiRunFileWriter(piRunFileOutputStream, piRunFile.getPath())) {
            w.setVersion(PiVersion.VERSION_1_32);
            // The run period begins exactly at the first series point, and time0 lies between
            // start and end.
            w.setStartDateTime(new Date(DateUtils.YEAR1900));
            w.setEndDateTime(new Date(DateUtils.YEAR2100));
            // The csv checks below read from this same root, so the adapter's input.csv and
            // MyModel's output.csv must both end up here.
            w.setWorkDir(temporaryFolder.getRoot());
            w.setOutputDiagnosticFile(diagnosticFile);
            w.getInputTimeSeriesFiles().add(fiFile);
            w.setTime0(new Date(DateUtils.YEAR2000));
        }
        
        //// Create input time series
        final PiTimeSeriesHeader header = new PiTimeSeriesHeader();
        header.setParameterType(ParameterType.INSTANTANEOUS);
        header.setLocationId("loc");
        header.setParameterId("par");
        header.setUnit("m");
        header.setTimeStep(SimpleEquidistantTimeStep.HOUR);
        TimeSeriesArray timeSeries = new TimeSeriesArray(header);
        timeSeries.put(DateUtils.YEAR1900, 1f);
        // 3,600,000 ms is one hour after the first point, matching the HOUR step and the 01:00:00
        // row expected in input.csv.
        timeSeries.put(DateUtils.YEAR1900 + 3600_000L, 2f);
        
        //// Write the time series
        // Write the .fi file
        final PiTimeSeriesSerializer serializer = new PiTimeSeriesSerializer(PiVersion.VERSION_1_32);
        // Event values go to a separate binary stream instead of inline in the XML, so a .bin
        // entry must be registered next to the .fi one.
        serializer.setEventDestination(PiTimeSeriesSerializer.EventDestination.SEPARATE_BINARY_FILE);
        serializer.setVirtualOutputDir(getVirtualOutputDir(binFileOutputStream));
        try (AutoCloseableXMLStreamWriter writer =
                XmlUtils.createStreamWriter(fiFileOutputStream, fiFile.getPath())) {
            TimeSeriesArrays timeSeriesArrays = new TimeSeriesArrays(timeSeries);
            serializer.serialize(new SimpleTimeSeriesContent(timeSeriesArrays), writer, fiFile.getPath());
        }
        
        //// Set input and output
        Properties properties = System.getProperties();
        // Each File key maps to a stream: the read side for inputs and the write side for the
        // diagnostic. The diagnostic size check below only holds if the run writes through this
        // mapping.
        properties.put(piRunFile, piRunFileOutputStream.toInputStream());
        properties.put(fiFile, fiFileOutputStream.toInputStream());
        // The key is the .fi path with its extension swapped, so it names timeSeries.bin beside
        // timeSeries.fi.
        properties.put(FileUtils.getFileWithOtherExtension(fiFile, "bin"), binFileOutputStream.toInputStream());
        ChunkedByteArrayOutputStream diagnosticFileOutputStream = new ChunkedByteArrayOutputStream();
        properties.put(diagnosticFile, diagnosticFileOutputStream);
        
        ////
        //// Run the MyPreAdapter
        ////
        MyPreAdapter.main(new String[]{piRunFile.getAbsolutePath()});
        
        ////
        //// Check the output
        ////
        Assert.assertTrue(diagnosticFileOutputStream.size() > 0);
        Assert.assertTrue(fiFileOutputStream.size() > 0);
        Assert.assertTrue(binFileOutputStream.size() > 0);
        
        // Check the diagnostic file
        try (LineReader diagnostic = new LineReader(diagnosticFileOutputStream.toInputStream(), diagnosticFile.getPath())) {
            // Only the XML prolog is checked, not the diagnostic messages.
            Assert.assertTrue(diagnostic.readLine().startsWith("<?xml"));
        }
        
        // Check the input.csv
        File inputFile = new File(temporaryFolder.getRoot(), "input.csv");
        // Read from the real temp dir, not from a mapped stream.
        try (LineReader r = FileUtils.newLineReader(inputFile)) {
            // Expect three header rows with an empty first column (location, parameter, unit),
            // then one "time,value" row per point, in time order.
            Assert.assertEquals(",loc", r.readLine());
            Assert.assertEquals(",par", r.readLine());
            Assert.assertEquals(",m", r.readLine());
            Assert.assertEquals("1900-01-01 00:00:00,1.0", r.readLine());
            Assert.assertEquals("1900-01-01 01:00:00,2.0", r.readLine());
        }
        
        // The host then runs MyModel on the same work dir: values times 1.5.
        MyModel.main(new String[]{temporaryFolder.getRoot().getPath()});
        try (LineReader r = FileUtils.newLineReader(new File(temporaryFolder.getRoot(), "output.csv"))) {
            // Header rows pass through unchanged, and 1.0 × 1.5 = 1.5 and 2.0 × 1.5 = 3.0, so no
            // value here was replaced as unreliable.
            Assert.assertEquals(List.of(",loc", ",par", ",m", "1900-01-01 00:00:00,1.5", "1900-01-01 01:00:00,3.0"), r.lines().toList());
        }
    }
    
    /**
     * Every relative path gets the same stream, so all binary output of the serializer ends up in
     * it. Name and writer requests throw, and delete and close do nothing, so the stream stays
     * open for the size check.
     */
    private static VirtualOutputDir getVirtualOutputDir(BufferedOutputStream outputStream) {
        return new VirtualOutputDir() {
            
            @Override
            public String getName() {
                throw new UnsupportedOperationException();
            }
            
            @Override
            public LineWriter getWriter(final String relativeFilePath) throws IOException {
                throw new UnsupportedOperationException();
            }
            
            @Override
            public BufferedOutputStream getOutputStream(String relativeFilePath) throws IOException {
                return outputStream;
            }
            
            @Override
            public void delete(final String relativeFilePath) throws IOException {
                
            }
            
            @Override
            public void close() throws IOException {
                
            }
        };
    }

}
