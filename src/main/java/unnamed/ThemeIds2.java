/*
 * Holds one style resource id in a static field that is not final.
 */
package unnamed;

public final class ThemeIds2 {
    public static int styleResId = 2131951675;
}
