/*
 * Holds one drawable resource id as a mutable static int.
 */
package unnamed;

public final class DrawableRes {
    public static int iconRes = 2131230848;
}
