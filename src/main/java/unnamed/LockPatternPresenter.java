package unnamed;

import android.view.View;

import com.andrognito.patternlockview.PatternLockView;

import core.writer.activity.lock.LockActivity;
import core.writer.widget.lock.LockView;

import java.util.List;
import kotlin.Unit;

public final class LockPatternPresenter extends LockOwnerPresenter {
    /**
     * Null until a first entry of at least 4 is accepted. After that, every entry is compared
     * against it.
     */
    public String firstPattern;
    public Runnable clearPatternTask;
    public Consumer<? super String, Unit> onConfirmed;

    @Override
    public void bindView(final LockView lockView) {
        lockView.getClass();
        super.bindView(lockView);
        lockView.getTitleTxtView().setText(StringIds.PATTERN_DRAW_TITLE);
        lockView.getPatternLockView().setVisibility(View.VISIBLE);
        lockView.getPatternLockView().break__2(new BasePatternLockListener() {
            @Override
            public void onPatternCellAdded(List<PatternLockView.Dot> list) {
                // Every cell-added call runs the full check on the pattern so far.
                onPatternDetected(list);
            }
        });
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // Removes a pending reset from the view so it cannot fire after reattaching.
        final Runnable resetPatternTask = clearPatternTask;
        if (resetPatternTask != null) {
            getLockView().removeCallbacks(resetPatternTask);
        }
        clearPatternTask = null;
        getLockView().getForgetGesture().reset();
    }

    /** Asks for the pattern twice and saves it once both entries match. */
    public final void onPatternDetected(List<? extends PatternLockView.Dot> pattern) {
        final String newPattern = PatternUtils.patternToString(getLockView().getPatternLockView(), (List) pattern);
        // The minimum of 4 applies only to the first entry. A confirmation of any length is just
        // compared.
        if (firstPattern == null && newPattern.length() < 4) {
            getLockView().getPatternLockView().setViewMode(2);
            // Kept so onAttached can remove it from the view's callbacks.
            clearPatternTask = getLockView().createResetTask(getLockView().getPatternLockView());
            ResourceToaster.showToast(StringProvider.getContext(), StringIds.PATTERN_TOO_SHORT, null, 0, 6, null);
        } else if (firstPattern == null) {
            firstPattern = newPattern;
            getLockView().getTitleTxtView().setText(StringIds.PATTERN_CONFIRM_TITLE);
            getLockView().getPatternLockView().final__2();
        } else if (!KotlinStubsKt.objectsEqual(newPattern, firstPattern)) {
            getLockView().getPatternLockView().setViewMode(2);
            clearPatternTask = getLockView().createResetTask(getLockView().getPatternLockView());
            ResourceToaster.showToast(StringProvider.getContext(), StringIds.PATTERN_MISMATCH, null, 0, 6, null);
        } else {
            // Stored before the callback and the activity notice run, and the view is then
            // disabled to stop further entries.
            EncryptedMmkvStore.getSession().storePattern(newPattern);
            getLockView().getPatternLockView().setEnabled(false);
            ResourceToaster.showToast(StringProvider.getContext(), StringIds.PATTERN_SAVED, null, 0, 6, null);
            final Consumer<? super String, Unit> onConfirmed = this.onConfirmed;
            if (onConfirmed != null) {
                onConfirmed.invoke(newPattern);
            }
            LockActivity.Companion.onPatternSaved();
        }
    }

    public final void setOnConfirmed(Consumer<? super String, Unit> onConfirmed) {
        this.onConfirmed = onConfirmed;
    }
}
