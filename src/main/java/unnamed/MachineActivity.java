package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import kotlin.Unit;

/**
 * The colour mask machine's state: lays the mask colour over each resumed screen as the mode says
 * (ALWAYS: every screen; ON_DARK: only while the screen is in the dark theme; DISABLED: none) and
 * lays it again over the open screens when the mode or the colour changes.
 */
public final class MachineActivity extends Machine {
    public ActivityColorMaskMode mode = ActivityColorMaskMode.DISABLED;

    @Override
    public void onEnter() {
        MmkvConfigStore.getReturnValue().getActivityMaskColorData().observeForever(
                new FunctionObserver((UnaryFunction<Integer, Unit>) color -> applyToAll()));
    }

    @Override
    public void handleEvent(ActivityColorMaskMode mode) {
        this.mode = mode;
        applyToAll();
    }

    @Override
    public boolean isReady() {
        return mode != ActivityColorMaskMode.DISABLED;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        apply(activity);
    }

    public final Unit applyToAll() {
        ActivityLifecycleTracker.INSTANCE.forEachActivity(activity -> {
            apply(activity);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    public final void apply(Activity activity) {
        if (activity.getWindow() == null) {
            return;
        }
        boolean dark = (activity.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        boolean masked = mode == ActivityColorMaskMode.ALWAYS || (mode == ActivityColorMaskMode.ON_DARK && dark);
        activity.getWindow().getDecorView().setForeground(
                masked ? new ColorDrawable(MmkvConfigStore.getReturnValue().getActivityMaskColor()) : null);
    }
}
