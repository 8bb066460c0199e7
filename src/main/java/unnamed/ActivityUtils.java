/*
 * Helpers that read state from a given Activity: they find the content frame and its first child,
 * check whether system bars are shown, and read the activity's manifest label resource. Each
 * method is independent and reads the activity fresh on every call.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewGroupKt;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.Sequence;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

public final class ActivityUtils {
    /**
     * Returns the first child of the android.R.id.content frame, which is the view set by
     * setContentView. Returns null when the frame is absent or has no children.
     */
    public static final View findRootView(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            return null;
        }
        Sequence<View> views = ViewGroupKt.getChildren(content);
        if (views == null) {
            return null;
        }
        return SequencesKt.firstOrNull(views);
    }

    /**
     * Returns true only when neither status bars nor navigation bars are reported visible. When
     * the decor view has no root insets yet, both checks stay false, so the result is true.
     */
    public static final boolean isImmersive(Activity activity) {
        View rootView = activity.getWindow().getDecorView();
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(rootView);
        boolean hidingNavigationBars = false;
        boolean hidingStatusBars = insets != null && insets.isVisible(WindowInsetsCompat.Type.statusBars());
        if (insets != null) {
            hidingNavigationBars = true & insets.isVisible(WindowInsetsCompat.Type.navigationBars());
        }
        return (hidingStatusBars || hidingNavigationBars) ? false : true;
    }

    /**
     * Kotlin default-argument bridge: when bit 0 of mask is set, fallback is replaced by 0. The
     * marker argument is ignored.
     */
    public static int getActivityLabelRes$default(Activity activity, int fallback, int mask, Object marker) {
        if ((mask & 1) != 0) {
            fallback = 0;
        }
        return getActivityLabelRes(activity, fallback);
    }

    public static final int getActivityLabelRes(Activity activity, int fallback) {
        try {
            // Flag 128 is PackageManager.GET_META_DATA. labelRes is 0 when the activity declares
            // no label of its own, and any failure, such as an unknown component, yields fallback
            // instead.
            ActivityInfo activityInfo = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 128);
            return activityInfo.labelRes;
        } catch (Throwable e) {
            return fallback;
        }
    }

    public static final ViewGroup getContentViewGroup(Activity activity) {
        View rootView = activity.findViewById(android.R.id.content);
        // Throws ClassCastException when the content view is not a ViewGroup; a null lookup passes
        // through as null.
        return (ViewGroup) rootView;
    }
}
