/*
 * Holds three static int ids, one each for small, medium and large widgets.
 */
package unnamed;

public final class IdRes {
    public static int widgetSmall = 2131361793;

    public static int widgetMedium = 2131361794;

    public static int widgetLarge = 2131361795;
}
