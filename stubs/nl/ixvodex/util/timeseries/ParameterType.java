// Stub, see README.
package nl.ixvodex.util.timeseries;

public enum ParameterType { INSTANTANEOUS }
