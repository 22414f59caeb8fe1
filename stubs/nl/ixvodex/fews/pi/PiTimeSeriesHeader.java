// Stub, see README.
package nl.ixvodex.fews.pi;

import java.util.LinkedHashMap;
import nl.ixvodex.util.timeseries.*;

public class PiTimeSeriesHeader extends LinkedHashMap<String, String> {
    public void setParameterType(ParameterType parameterType) { put("parameterType", parameterType.name()); }
    public void setLocationId(String locationId) { put("locationId", locationId); }
    public void setParameterId(String parameterId) { put("parameterId", parameterId); }
    public void setUnit(String unit) { put("unit", unit); }
    public void setTimeStep(SimpleEquidistantTimeStep timeStep) { put("timeStep", timeStep.name()); }
}
