// Stub, see README.
package nl.ixvodex.util;

public final class DateUtils {
    private DateUtils() {}
    public static final long YEAR1900 = -2208988800000L, YEAR2000 = 946684800000L, YEAR2100 = 4102444800000L;
}
