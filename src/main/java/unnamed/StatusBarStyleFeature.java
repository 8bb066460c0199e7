/*
 * Follows the stored ActivityColorMaskMode when each activity is created, when the mode changes
 * and when a result arrives. Applying the mask goes through
 * PopupDialogFragment.controller.applyColorMask. The other branches navigate to ColorMaskFeature
 * through Router.navigateDefault.
 */
package unnamed;

import android.app.Activity;
import kotlin.Unit;

public final class StatusBarStyleFeature extends ActivityLifecycleAdapter {

    public StatusBarStyleFeature() {
        super(null);
    }

    /**
     * This helper and applyNavBarStyle do the same thing, applying the mask to one activity. Both
     * return Unit so they fit the function type that forEachActivity takes.
     */
    public static Unit applyStatusBarStyle(Activity activity) {
        activity.getClass();
        PopupDialogFragment.controller.applyColorMask(activity);
        return Unit.INSTANCE;
    }

    public static Unit applyNavBarStyle(Activity activity) {
        activity.getClass();
        PopupDialogFragment.controller.applyColorMask(activity);
        return Unit.INSTANCE;
    }

    @Override
    public boolean shouldApply() {
        return true;
    }

    @Override
    public void onCreated(Activity activity) {
        activity.getClass();
        super.onCreated(activity);
        // ALWAYS applies the mask. ON_DARK applies it only when the activity is in dark mode and
        // otherwise navigates. Any other mode, including DISABLED, navigates.
        ActivityColorMaskMode mode = MmkvConfigStore.getReturnValue().getColorMaskMode();
        if (mode == ActivityColorMaskMode.ALWAYS) {
            PopupDialogFragment.controller.applyColorMask(activity);
        } else if (mode == ActivityColorMaskMode.ON_DARK) {
            if (AppInfoUtils.isNotDarkMode(activity)) {
                Router.navigateDefault(this, ColorMaskFeature.class, null, false, 6, null);
            } else {
                PopupDialogFragment.controller.applyColorMask(activity);
            }
        } else {
            Router.navigateDefault(this, ColorMaskFeature.class, null, false, 6, null);
        }
    }

    @Override
    public void onThemeChanged(ActivityColorMaskMode mode) {
        mode.getClass();
        super.onThemeChanged(mode);
        // Unlike onCreated, ALWAYS does nothing here and DISABLED navigates. ON_DARK checks the
        // current activity: in dark mode it applies the mask to every tracked activity, otherwise
        // it navigates. With no current activity, isDark is null and nothing happens.
        if (mode == ActivityColorMaskMode.DISABLED) {
            Router.navigateDefault(this, ColorMaskFeature.class, null, false, 6, null);
        } else {
            if (mode == ActivityColorMaskMode.ON_DARK) {
                ActivityTracker tracker = ActivityTracker.INSTANCE;
                Activity currentActivity = tracker.getCurrentActivity();
                Boolean isDark = currentActivity != null ? AppInfoUtils.isDarkMode(currentActivity) : null;
                if (isDark != null) {
                    if (isDark) {
                        tracker.forEachActivity(StatusBarStyleFeature::applyStatusBarStyle);
                    } else {
                        Router.navigateDefault(this, ColorMaskFeature.class, null, false, 6, null);
                    }
                }
            }
        }
    }

    @Override
    public void onResult(Object event) {
        super.onResult(event);
        // Sets the color LiveData to true, then reapplies the mask to every tracked activity.
        LiveDataUtils.setValue(AccentColorManager.INSTANCE.getColorLiveData(), Boolean.TRUE);
        ActivityTracker.INSTANCE.forEachActivity(StatusBarStyleFeature::applyNavBarStyle);
    }
}
