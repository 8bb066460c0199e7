/*
 * Exposes a single public, mutable static int field named layoutId.
 */
package unnamed;

public final class LayoutIds3 {

    public static int layoutId = 2131230968;
}
