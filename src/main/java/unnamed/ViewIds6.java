/*
 * Holds four static int values; none is final, so each can be reassigned at runtime.
 */
package unnamed;

public final class ViewIds6 {
    public static int iconViewId = 2131362200;
    public static int labelViewId = 2131362201;
    public static int rootViewId = 2131361810;
    public static int titleViewId = 2131362202;
}
