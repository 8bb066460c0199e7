package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;

/**
 * Android 8.0 refuses a fixed orientation on a translucent or floating activity and crashes it.
 * On that version such an activity's orientation is unlocked before it is created, and later
 * requests for one are dropped.
 */
public final class OrientationHelper {
    private OrientationHelper() {
    }

    /** True on Android 8.0 for a translucent or floating activity. */
    public static boolean isOrientationLocked(Activity activity) {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating(activity);
    }

    /** Clears the fixed orientation the manifest gave an activity that isOrientationLocked names. */
    public static void applyOrientationLock(Activity activity) {
        if (!isOrientationLocked(activity)) {
            return;
        }
        try {
            Field infoField = Activity.class.getDeclaredField("mActivityInfo");
            infoField.setAccessible(true);
            ActivityInfo info = (ActivityInfo) infoField.get(activity);
            if (info != null) {
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // The platform keeps the orientation it has.
        }
    }

    private static boolean isTranslucentOrFloating(Activity activity) {
        TypedArray attrs = activity.obtainStyledAttributes(new int[] {
                android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating,
                android.R.attr.windowSwipeToDismiss});
        try {
            return attrs.getBoolean(0, false) || attrs.getBoolean(1, false)
                    || (!attrs.hasValue(0) && attrs.getBoolean(2, false));
        } finally {
            attrs.recycle();
        }
    }
}
