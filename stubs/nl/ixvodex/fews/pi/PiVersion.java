// Stub, see README.
package nl.ixvodex.fews.pi;

public enum PiVersion { VERSION_1_32 }
