/*
 * Chooses light or dark appearance for a ComponentActivity's status and navigation bars and
 * applies both through EdgeToEdgeHelper.enableEdgeToEdge. apply takes each TransitionNode's own
 * theme when it has one and otherwise resolves the matching window theme attribute with
 * resolveAppearance.
 */
package unnamed;

import android.os.Build;

import androidx.activity.ComponentActivity;

public final class WindowAppearanceController extends StatusBarStyler {
    public final ComponentActivity activity;

    public WindowAppearanceController(ComponentActivity activity) {
        super(activity, activity.getWindow());
        this.activity = activity;
    }

    public final ThemeResource resolveAppearance(Integer attr) {
        // A null or zero attribute yields the default theme resource; this is the navigation bar
        // case below API 27, where windowLightNavigationBar is not requested.
        if (attr == null || attr == 0) {
            return ThemeResource.Factory
                    .createDefault$default(ThemeResource.Factory, 0, 0, null, 4, null);
        }
        Boolean isLight = IconResolver.resolveFlag(this.activity, (int) attr);
        if (isLight != null) {
            boolean lightValue = ((Boolean) isLight).booleanValue();
            return lightValue ? ThemeResource.Factory.ofLight(0, 0) : ThemeResource.Factory.ofDark(0);
        }
        // When the flag cannot be resolved, the activity description and attribute are reported
        // and null is returned, so apply may pass a null theme on.
        String resourceName = ReflectUtils.describeObject((Object) this.activity);
        ErrorReporter2.report(resourceName, (int) attr);
        return null;
    }

    @Override
    public TransitionListener apply(TransitionNode statusBarAnimation, TransitionNode navigationBarAnimation) {
        statusBarAnimation.getClass();
        navigationBarAnimation.getClass();
        ThemeResource statusTheme = statusBarAnimation.getTheme();
        if (statusTheme == null) {
            statusTheme = resolveAppearance(android.R.attr.windowLightStatusBar);
        }
        ThemeResource statusBarTheme = statusTheme;
        ThemeResource navTheme = navigationBarAnimation.getTheme();
        ComponentActivity activity;

        if (navTheme == null) {
            BuildVersions buildVersions = BuildVersions.INSTANCE;
            navTheme = resolveAppearance(Build.VERSION.SDK_INT >= 27
                    ? Integer.valueOf(android.R.attr.windowLightNavigationBar)
                    : null);
        }
        activity = this.activity;
        EdgeToEdgeHelper.enableEdgeToEdge((ComponentActivity) activity, statusBarTheme, navTheme);
        return this;
    }
}
