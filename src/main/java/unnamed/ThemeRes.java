/*
 * Holds a mutable static theme resource id, initialised to a fixed value.
 */
package unnamed;

public final class ThemeRes {
    public static int themeResId = 2132148225;
}
