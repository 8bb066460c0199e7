/*
 * Drives one upgrade step around a note activity. onResult stores the incoming result and asks
 * UpgradeHelper for an upgrade LiveData. When there is none, it reports a skipped upgrade at once.
 * Otherwise it shows a centred overlay, has the activity observe the LiveData, and posts a 30000
 * ms timeout. onFlagChanged reports a successful upgrade, and onExit hides the overlay. Whichever
 * report comes first logs its boot event and navigates to DashboardLauncher with the stored
 * target.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.lifecycle.LiveData;

public final class UpgradeNoteController extends NoteActivityHolder {
    /**
     * Inflated on first show and kept for reuse afterwards.
     */
    public View overlayView;
    /**
     * Set by onResult and passed on through navigation, so a report that comes before onResult
     * passes whatever value target holds then.
     */
    public Object target;
    public boolean upgradeReported;

    public UpgradeNoteController() {
        super(null);
    }

    @Override
    public void onFlagChanged(boolean z, Boolean bool) {
        super.onFlagChanged(z, bool);
        // Passing true records NOTE_UPGRADED, unless a report has already been made.
        reportUpgradeOnce(true);
    }

    @Override
    public void onExit() {
        super.onExit();
        setOverlayVisible(false);
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
        // Stored before the upgrade check so that either report path can forward it.
        this.target = result;
        LiveData<Boolean> startUpgrade = UpgradeHelper.INSTANCE.startUpgrade();
        if (startUpgrade == null) {
            reportUpgradeOnce(false);
            return;
        }
        setOverlayVisible(true);
        getActivity().observeUpgrading(startUpgrade);
        getActivity().postUpgradingTimeout(30000L);
    }

    public final void setOverlayVisible(boolean visible) {
        // Removing the overlay first lets it be added again without already having a parent;
        // Android's addView throws when a view already has one.
        View view = this.overlayView;
        if (view != null) {
            ViewUtils2.removeFromParentDefault$default(view, false, 1, null);
        }
        if (visible) {
            ViewGroup contentViewGroup = ActivityUtils.getContentViewGroup(getActivity());
            if (this.overlayView == null) {
                // Inflated with attachToRoot false, so the layout params set below decide
                // placement within the content view.
                ViewGroup viewGroup = (ViewGroup) getActivity().getLayoutInflater().inflate(ResourceIds3.overlayContainerLayout, contentViewGroup, false);
                Dimens.DimenCompanion companion = Dimens.companion;
                // Minimum size is 280 by 200 density-independent units, rounded to pixels; at
                // density 2.0 that is 560 by 400.
                viewGroup.setMinimumWidth((int) ((280.0f * companion.getDensityHolder().getDensity()) + 0.5f));
                viewGroup.setMinimumHeight((int) ((200.0f * companion.getDensityHolder().getDensity()) + 0.5f));
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                viewGroup.setLayoutParams(layoutParams);
                View content = getActivity().getLayoutInflater().inflate(ResourceIds3.overlayContentLayout, viewGroup, false);
                FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                contentParams.gravity = Gravity.CENTER;
                viewGroup.addView(content, contentParams);
                this.overlayView = viewGroup;
            }
            contentViewGroup.addView(this.overlayView);
        }
    }

    // Records the upgrade outcome only once, then moves on to the next screen.
    private final void reportUpgradeOnce(boolean upgraded) {
        // The guard makes the event and the navigation happen at most once, even when both
        // onFlagChanged and the null-LiveData path fire.
        if (this.upgradeReported) {
            return;
        }
        this.upgradeReported = true;
        if (upgraded) {
            BootAnalyzer.INSTANCE.addEvent(BootEvent.NOTE_UPGRADED);
        } else {
            BootAnalyzer.INSTANCE.addEvent(BootEvent.NOTE_SKIP_UPGRADED);
        }
        Router.navigate$default(this, DashboardLauncher.class, this.target, false, 4, null);
    }
}
