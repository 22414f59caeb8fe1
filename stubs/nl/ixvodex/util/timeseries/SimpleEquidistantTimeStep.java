// Stub, see README.
package nl.ixvodex.util.timeseries;

public enum SimpleEquidistantTimeStep { HOUR }
