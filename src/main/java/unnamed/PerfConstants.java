/*
 * Holds constant SDK name and version strings and a default enabled flag set to false.
 */
package unnamed;

public final class PerfConstants {
    public static final String version = "23.0.1";

    public static final String sdkName = "FIREPERF";

    public static final Boolean defaultEnabled = Boolean.FALSE;
}
