/*
 * Holds the number of milliseconds in a 24-hour day, 86,400,000.
 */
package unnamed;

public final class TimeConstants {

    public static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
}
