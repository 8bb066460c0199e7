/*
 * Runs an upgrade step and then moves on to AnalyticsActivity, passing along the data received in
 * onResult. onResult stores that data and starts the upgrade. If the upgrade returns LiveData, a
 * centered progress placeholder is shown and the activity watches it with a 30-second timeout;
 * otherwise the step counts as skipped. onStateChanged reports success, and notifyUpgrade lets
 * only the first report record a boot event and navigate.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.lifecycle.LiveData;

public final class UpgradePromptState extends NoteBaseFragment {
    public Object pendingData;
    public boolean upgradeNotified;
    public View placeholderView;

    public UpgradePromptState() {
        super(null);
    }

    @Override
    public void onStateChanged(boolean initial, Boolean changedStates) {
        super.onStateChanged(initial, changedStates);
        notifyUpgrade(true);
    }

    @Override
    public void onResult(Object screenData) {
        super.onResult(screenData);
        // pendingData is stored before notifyUpgrade can run, since navigation forwards it.
        pendingData = screenData;
        LiveData<Boolean> upgrading = UpgradeHelper.INSTANCE.startUpgrade();
        if (upgrading != null) {
            showPlaceholder(true);
            getActivity().observeUpgrading(upgrading);
            getActivity().postUpgradingTimeout(30_000L);
        } else {
            notifyUpgrade(false);
        }
    }

    @Override
    public void onExit() {
        super.onExit();
        showPlaceholder(false);
    }

    private void notifyUpgrade(boolean successful) {
        // upgradeNotified is never reset, so any success or skip after the first is ignored.
        if (!upgradeNotified) {
            upgradeNotified = true;
            if (successful) {
                BootAnalyzer.INSTANCE.addEvent(BootEvent.NOTE_UPGRADED);
            } else {
                BootAnalyzer.INSTANCE.addEvent(BootEvent.NOTE_SKIP_UPGRADED);
            }
            Router.navigateDefault(this, AnalyticsActivity.class, pendingData, false, 4, null);
        }
    }

    public final void showPlaceholder(boolean visible) {
        if (placeholderView != null) {
            // Detaching first lets the same view be added again below, because Android rejects
            // adding a child that still has a parent.
            ViewExtensionsKt.removeFromParent$default(placeholderView, false, 1, null);
        }
        if (!visible) {
            return;
        }
        ViewGroup rootView = ActivityUtils.getContentViewGroup(getActivity());
        // The frame is built once and then reused each time the placeholder is shown or hidden.
        if (placeholderView == null) {
            View frameView = getActivity().getLayoutInflater().inflate(AppResourceIds.upgradeFrame, rootView, false);
            ViewGroup frame = (ViewGroup) frameView;
            DisplayProperties.Companion display = DisplayProperties.Companion;
            // Converts dp to pixels with rounding: at density 2.0, 280 × 2.0 + 0.5 = 560.5, which
            // the cast turns into 560.
            frame.setMinimumWidth((int) (display.getOrCreate().getDensity() * 280.0f + 0.5f));
            frame.setMinimumHeight((int) (display.getOrCreate().getDensity() * 200.0f + 0.5f));
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            frameParams.gravity = Gravity.CENTER;
            frame.setLayoutParams(frameParams);

            View progressView = getActivity().getLayoutInflater().inflate(AppResourceIds.upgradeProgress, frame, false);
            FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            progressParams.gravity = Gravity.CENTER;
            frame.addView(progressView, progressParams);
            placeholderView = frame;
        }
        rootView.addView(placeholderView);
    }
}
