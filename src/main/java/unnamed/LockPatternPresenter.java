/*
 * Sets up the pattern view of a LockView and asks for a new pattern twice before saving it. attach
 * sets the title, shows the pattern view and routes each completed pattern to onPatternDetected.
 * That method keeps the first accepted entry in firstPattern and compares the next one with it.
 * When they match, it stores the pattern, disables the view, calls the optional onConfirmed
 * callback and triggers the lock observer. Rejected entries schedule a reset task, which onDetach
 * cancels.
 */
package unnamed;

import android.view.View;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.utils.PatternLockUtils;

import core.writer.activity.lock.LockLifecycleObserver;
import core.writer.widget.lock.LockView;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LockPatternPresenter extends LockViewBinder {
    public String firstPattern;
    public Runnable clearPatternTask;
    public Function1<? super String, Unit> onConfirmed;

    @Override
    public void attach(final LockView lockView) {
        // getClass() serves as a null check before the view is bound.
        lockView.getClass();
        super.attach(lockView);
        lockView.getTitleTxtView().setText(StringIds.PATTERN_DRAW_TITLE);
        lockView.getPatternLockView().setVisibility(View.VISIBLE);
        lockView.getPatternLockView().addPatternLockListener(new BasePatternLockListener() {
            @Override
            public void onComplete(List<PatternLockView.Dot> list) {
                onPatternDetected(list);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Copied to a local so the null check and the removal act on the same task.
        final Runnable resetPatternTask = clearPatternTask;
        if (resetPatternTask != null) {
            // Cancels a pending reset from a rejected entry so that it does not run after detach.
            getLockView().removeCallbacks(resetPatternTask);
        }
        clearPatternTask = null;
        getLockView().getForgetGesture().resetTimer();
    }

    /** Asks for the pattern twice and saves it once both entries match. */
    public final void onPatternDetected(List<? extends PatternLockView.Dot> pattern) {
        final String newPattern = PatternLockUtils.patternToString(getLockView().getPatternLockView(), (List) pattern);
        // Only the first entry is checked for length. A three-character pattern is rejected and
        // firstPattern stays null, so the next entry is again treated as a first entry.
        if (firstPattern == null && newPattern.length() < 4) {
            getLockView().getPatternLockView().setViewMode(2);
            // The task is kept so that onDetach can remove it if the view goes away before it
            // runs.
            clearPatternTask = getLockView().scheduleReset(getLockView().getPatternLockView());
            ResourceToaster.showResourceMessage$default(LocaleResourceCache.getCurrentResources(), StringIds.PATTERN_TOO_SHORT, null, 0, 6, null);
        } else if (firstPattern == null) {
            // The first accepted entry becomes the reference, and the view is cleared for the
            // confirming entry.
            firstPattern = newPattern;
            getLockView().getTitleTxtView().setText(StringIds.PATTERN_CONFIRM_TITLE);
            getLockView().getPatternLockView().clearPattern();
        } else if (!KotlinStubsKt.objectsEqual(newPattern, firstPattern)) {
            getLockView().getPatternLockView().setViewMode(2);
            clearPatternTask = getLockView().scheduleReset(getLockView().getPatternLockView());
            ResourceToaster.showResourceMessage$default(LocaleResourceCache.getCurrentResources(), StringIds.PATTERN_MISMATCH, null, 0, 6, null);
        } else {
            // Stored before the callback and the lock observer run, and the view is then
            // disabled to stop further entries.
            AppConfig.INSTANCE.setAppPatternLockPattern(newPattern);
            getLockView().getPatternLockView().setEnabled(false);
            ResourceToaster.showResourceMessage$default(LocaleResourceCache.getCurrentResources(), StringIds.PATTERN_SAVED, null, 0, 6, null);
            // Read into a local; a null callback is skipped and the lock observer still runs.
            final Function1<? super String, Unit> onConfirmed = this.onConfirmed;
            if (onConfirmed != null) {
                onConfirmed.invoke(newPattern);
            }
            LockLifecycleObserver.INSTANCE.lockIfNeeded();
        }
    }

    public final void setOnConfirmed(Function1<? super String, Unit> onConfirmed) {
        this.onConfirmed = onConfirmed;
    }
}
