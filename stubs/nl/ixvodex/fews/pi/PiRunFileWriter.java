// Stub, see README.
package nl.ixvodex.fews.pi;

import java.io.*;
import java.util.*;

public class PiRunFileWriter implements AutoCloseable {
    private final Properties properties = new Properties();
    private final List<File> inputTimeSeriesFiles = new ArrayList<>();
    private final OutputStream out;
    public PiRunFileWriter(OutputStream out, String path) { this.out = out; }
    private void set(String key, Object value) { properties.setProperty(key, String.valueOf(value)); }
    public void setVersion(PiVersion version) { set("version", version); }
    public void setStartDateTime(Date date) { set("startDateTime", date.getTime()); }
    public void setEndDateTime(Date date) { set("endDateTime", date.getTime()); }
    public void setTime0(Date date) { set("time0", date.getTime()); }
    public void setWorkDir(File workDir) { set("workDir", workDir); }
    public void setOutputDiagnosticFile(File file) { set("outputDiagnosticFile", file); }
    public List<File> getInputTimeSeriesFiles() { return inputTimeSeriesFiles; }

    @Override
    public void close() throws IOException {
        for (int i = 0; i < inputTimeSeriesFiles.size(); i++) set("inputTimeSeriesFile" + i, inputTimeSeriesFiles.get(i));
        try (OutputStream stream = out) { properties.storeToXML(stream, null); }
    }
}
