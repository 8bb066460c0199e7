/*
 * Binds a lock view to a pattern screen that has a forget-gesture countdown. attach sets the
 * title, shows the pattern view and hooks a PatternCompleteListener, which takes this object as
 * its page; through that page it gets the stored pattern and the completion callback. Clicks on
 * the forget gesture go to clickAction. setPendingRunnable stores a runnable, and onDetach removes
 * it from the lock view's callbacks. scheduleReset drives the forget gesture's countdown timer.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import core.writer.widget.lock.LockView;
import kotlin.Unit;

public final class ForgetPatternController
        extends LockViewBinder
        implements View.OnClickListener, PatternCompleteListener.Page {
    public final String patternKey;
    public Initializer<Unit> resetAction;
    /**
     * onDetach removes this runnable from the lock view's callbacks and then drops the reference.
     */
    public Runnable pendingCallback;
    public Initializer<Unit> clickAction;

    public ForgetPatternController(String patternKey) {
        this.patternKey = patternKey;
    }

    @Override
    public void attach(LockView lockView) {
        super.attach(lockView);
        lockView.getTitleTxtView().setText(StringIds.ke);
        lockView.getPatternLockView().setVisibility(View.VISIBLE);
        lockView.getPatternLockView().addPatternLockListener(new PatternCompleteListener(lockView, this));
        lockView.getForgetGesture().setOnClickListener(this);
        lockView.getForgetGesture().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Runnable runnable = this.pendingCallback;
        if (runnable != null) {
            this.getLockView().removeCallbacks(runnable);
        }
        this.pendingCallback = null;
    }

    public final void setResetAction(Initializer<Unit> forgetActionListener) {
        this.resetAction = forgetActionListener;
    }

    @Override
    public final String getStoredPassword() {
        return this.patternKey;
    }

    public final void setClickAction(Initializer<Unit> onClickAction) {
        this.clickAction = onClickAction;
    }

    @Override
    public final Initializer<Unit> getCompletionCallback() {
        return this.resetAction;
    }

    @Override
    public final void setPendingRunnable(Runnable runnable) {
        this.pendingCallback = runnable;
    }

    /**
     * startedAt is an elapsedRealtime moment in milliseconds. Example: startedAt=1,000,000 and now=50,000,000
     * gives 37,400,000 ms left.
     */
    public final void scheduleReset(long startedAt, Initializer<Unit> durationAction) {
        // Time left until one day after the given elapsed-realtime moment
        long remaining = startedAt + 86400000L - SystemClock.elapsedRealtime();
        // A negative start, or a deadline already passed, stops the timer and shows fixed text
        // instead of counting down. Otherwise the timer restarts from the remaining milliseconds
        // and runs durationAction when it finishes.
        if (startedAt < 0L || remaining <= 0L) {
            this.getLockView().getForgetGesture().pauseTimer();
            this.getLockView().getForgetGesture().setText(StringIds.a3);
            return;
        }
        CountdownTimer refreshTimer = this.getLockView().getForgetGesture().get();
        refreshTimer.initClock();
        refreshTimer.setOnFinish(durationAction::invoke);
        refreshTimer.start(remaining, true);
    }

    @Override
    public void onClick(View view) {
        // This listener only acts for the forget gesture view, and does nothing while clickAction
        // is unset.
        if (view == this.getLockView().getForgetGesture()) {
            Initializer<Unit> actionListener = this.clickAction;
            if (actionListener != null) {
                actionListener.invoke();
            }
        }
    }
}
