package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Helper APIs for applications implementing "Up" navigation.
 *
 * <p>The parent of an activity is read from
 * {@link android.content.pm.ActivityInfo#parentActivityName}. When that is not set, the
 * <code>&lt;meta-data&gt;</code> entry named <code>"android.support.PARENT_ACTIVITY"</code>
 * is used instead.
 */

public final class NavigationUtils {

    /**
     * Navigates from the source activity up to the activity described by the given intent.
     *
     * @param sourceActivity Activity to navigate from
     * @param targetIntent An intent representing the parent activity
     * @deprecated Use {@link Activity#navigateUpTo(Intent)}.
     */
    @Deprecated
    public static void navigateUp(Activity sourceActivity, Intent targetIntent) {
        sourceActivity.navigateUpTo(targetIntent);
    }

    /**
     * Obtain an {@link android.content.Intent Intent} for launching the logical
     * parent of the supplied activity.
     * See {@link #getParentActivityName(android.app.Activity)} for more information.
     *
     * @param activity Activity from which to construct a parent intent
     * @return a new Intent targeting the defined parent of the given Activity
     */
    public static Intent getParentActivityIntent(Activity activity) {
        // The platform's own parent intent wins. Manifest lookup is only the fallback.
        Intent parentActivity = activity.getParentActivityIntent();
        if (parentActivity != null) {
            return parentActivity;
        }
        final String parentName = getParentActivityName(activity);
        if (parentName == null) {
            return null;
        }
        // The parent name is resolved within the activity's own package.
        final ComponentName target = new ComponentName(activity, parentName);
        try {
            final String grandParentName = readParentActivityName(activity, target);
            if (grandParentName == null) {
                // The parent has no parent of its own, so it is launched as a main activity.
                return Intent.makeMainActivity(target);
            } else {
                return new Intent().setComponent(target);
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * @param sourceActivity Activity that should be terminated
     * @param targetIntent The Intent that should be used to restart the application task
     * @return true if sourceActivity should recreate the task when navigating
     * @deprecated Use {@link Activity#shouldUpRecreateTask(Intent)}.
     */
    @Deprecated
    public static boolean shouldRecreateUpTask(Activity sourceActivity, Intent targetIntent) {
        return sourceActivity.shouldUpRecreateTask(targetIntent);
    }

    /**
     * Obtain an {@link android.content.Intent Intent} for launching the logical
     * parent of the Activity with the given ComponentName.
     * See {@link #getParentActivityName(android.app.Activity)} for more information.
     *
     * @param context Context for the child activity
     * @param componentName Component representing the child activity
     * @return a new Intent targeting the defined parent of the given Activity
     * @throws android.content.pm.PackageManager.NameNotFoundException if the package specified
     * by componentName cannot be found on the device
     */
    public static Intent makeParentIntent(Context context, ComponentName componentName)
            throws PackageManager.NameNotFoundException {
        // Returns null when the child declares no parent.
        final String parentName = readParentActivityName(context, componentName);
        if (parentName == null) {
            return null;
        }
        // The parent is looked up in the child's package, not the context's.
        final ComponentName target = new ComponentName(componentName.getPackageName(), parentName);
        if (readParentActivityName(context, target) == null) {
            // The parent has no parent of its own, so it is launched as a main activity.
            return Intent.makeMainActivity(target);
        } else {
            return new Intent().setComponent(target);
        }
    }

    /**
     * Reads the value of {@link ActivityInfo#parentActivityName} from the metadata of
     * the Activity with name equal to {@code activityName}.
     */
    public static String readParentActivityName(Context context, ComponentName activityName)
            throws PackageManager.NameNotFoundException {
        final PackageManager pm = context.getPackageManager();

        // Query flags depend on whether the device runs Android Q or later.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? 269222528 : 787072;
        final ActivityInfo info = pm.getActivityInfo(activityName, flags);
        // The manifest parentActivityName attribute takes precedence over the meta-data entry.
        if (info.parentActivityName != null) {
            return info.parentActivityName;
        }

        if (info.metaData == null) {
            return null;
        }
        String parentActivity = info.metaData.getString("android.support.PARENT_ACTIVITY");
        if (parentActivity == null) {
            return null;
        }
        // A leading dot makes the name relative to the context's package, so ".Main" in package
        // "p.q" becomes "p.q.Main".
        if (parentActivity.charAt(0) == '.') {
            parentActivity = context.getPackageName() + parentActivity;
        }
        return parentActivity;
    }

    /**
     * Obtain the string name of the logical parent of the supplied activity.
     *
     * @return the string class name of the given activity's defined parent activity
     */
    public static String getParentActivityName(Activity activity) {
        try {
            // A lookup failure goes to ThrowUtil2.rethrow instead of being reported as a missing
            // parent.
            return readParentActivityName(activity, activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            ThrowUtil2.rethrow(e);
            return null;
        }
    }

}
