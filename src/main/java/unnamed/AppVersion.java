/*
 * Joins three boxed numbers into a dotted version name; 1, 25 and 0 give "1.25.0".
 */
package unnamed;

public final class AppVersion {
    public static final Integer major = 1;

    public static final Integer minor = 25;

    public static final Integer patch = 0;

    public static final String versionName = (AppVersion.major + "." + AppVersion.minor + "." + AppVersion.patch).toString();
}
