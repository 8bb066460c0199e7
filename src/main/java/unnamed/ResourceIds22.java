/*
 * Holds three Android view resource ids in mutable static fields.
 */
package unnamed;

public final class ResourceIds22 {
    public static int titleViewId = R.id.alertTitle;
    public static int iconViewId = R.id.notification_main_column;
    public static int actionViewId = R.id.action_container;
}
