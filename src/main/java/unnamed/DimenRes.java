/*
 * Static ints holding padding and margin dimension resource ids; they are not final, so they can
 * be reassigned at runtime.
 */
package unnamed;

public final class DimenRes {
    public static int paddingSmall = 2131165416;
    public static int paddingMedium = 2131165417;
    public static int paddingLarge = 2131165401;
    public static int marginSmall = 2131165418;
    public static int marginMedium = 2131165402;
    public static int marginLarge = 2131165403;
}
