/*
 * Holds one theme resource id in a mutable static field.
 */
package unnamed;

public final class ThemeResources {
    public static int themeResId = 2131820544;
}
