// Stub, see README.
package nl.ixvodex.fews.pi;

import java.io.*;
import java.util.*;
import nl.ixvodex.util.FileUtils;

public class PiRunFileReader {
    private final Properties properties = new Properties();
    public PiRunFileReader(File file) throws IOException { properties.loadFromXML(FileUtils.newInputStream(file)); }
    public File getWorkDir() { return new File(properties.getProperty("workDir")); }
    public File getOutputDiagnosticFile() { return new File(properties.getProperty("outputDiagnosticFile")); }

    public List<File> getInputTimeSeriesFiles() {
        List<File> files = new ArrayList<>();
        for (String path; (path = properties.getProperty("inputTimeSeriesFile" + files.size())) != null; ) files.add(new File(path));
        return files;
    }
}
