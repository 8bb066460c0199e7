package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/** Views of an activity's window: its decor view and the content group under it. */
public final class Layouts {
    private Layouts() {
    }

    /** The window's decor view, or null while the window has none yet. */
    public static View findRootView(Activity activity) {
        return activity.getWindow().peekDecorView();
    }

    /** The window's decor view, made when the window has none yet. */
    public static View findRoot(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The group that holds the activity's content view (android.R.id.content). */
    public static ViewGroup getContentRoot(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public static ViewGroup findContentView(Activity activity) {
        return getContentRoot(activity);
    }

    public static ViewGroup contentGroup(Activity activity) {
        return getContentRoot(activity);
    }

    public static ViewGroup findContentGroup(Activity activity) {
        return getContentRoot(activity);
    }

    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /** False once the activity is finishing or destroyed. */
    public static boolean isAlive(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /** A fragment is judged by its activity: false when it has none. */
    public static boolean isAlive(androidx.fragment.app.Fragment fragment) {
        Activity activity = fragment.getActivity();
        return activity != null && isAlive(activity);
    }

    /** The label resource the manifest gives the activity, 0 when it has none. */
    public static int resolveId(Activity activity) {
        try {
            return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).labelRes;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
    public static int stateTextLayout = core.writer.R.layout.state_text_layout;
}
