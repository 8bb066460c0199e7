/*
 * Holds one theme attribute resource id as a mutable static int.
 */
package unnamed;

public final class ThemeIds {
    public static int themeAttr = 2130970074;
}
