/*
 * Holds one mutable static layout resource id for callers to read.
 */
package unnamed;

public final class LayoutRes {

    public static int layoutId = 2131034112;
}
