/*
 * Two mutable static resource ids, stored as literal numbers.
 */
package unnamed;

public final class ResIds2 {
    public static int titleResId = 2131362514;
    public static int iconResId = 2131362685;
}
