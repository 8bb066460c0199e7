/*
 * Holds one static int; it is not final, so code may reassign it at runtime.
 */
package unnamed;

public final class AppStyleIds {
    public static int themeId = 2131886080;
}
