/*
 * Holds resource ID values in mutable static fields, so any code can read or reassign them.
 */
package unnamed;

/**
 * Static container for IDs.
 */
public final class ViewIds5 {

    public static int iconViewId = 2131362684;
    public static int titleViewId = 2131362782;
    public static int labelViewId = 2131362188;
    public static int listViewId = 2131362383;
    public static int buttonViewId = 2131362683;

}
