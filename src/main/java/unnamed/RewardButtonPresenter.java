/*
 * Drives a RewardButton's icon, visibility and countdown timer. bindButton switches the timer to
 * compact duration text. onResult shows the button and counts down to the stored rewardedUntil
 * time, or resets the timer once that time has passed. The timer ticks only while selected, and
 * onConfirm is ignored while it runs.
 */
package unnamed;

import android.content.Context;

import core.writer.activity.purchase.PurchaseActivity;
import core.writer.widget.pro.reward.RewardButton;
import core.writer.widget.text.TimerTextView;

public final class RewardButtonPresenter extends BaseRewardFragment {
    public final boolean ready;

    public RewardButtonPresenter() {
        super();
        ready = true;
    }

    /**
     * Formats a remaining duration in milliseconds through the shared date-time format helper.
     */
    public static String formatTime(long millis) {
        return DateTimeLocationHolder.SHARED.provide().formatHelper().formatCompactDuration(millis);
    }

    @Override
    public void onSelectedChanged(boolean selected) {
        super.onSelectedChanged(selected);
        // Selection resumes ticking; deselection cancels the scheduled tick.
        if (selected) {
            this.requireButton().getTimerTextView().get().refreshTick();
            return;
        }
        this.requireButton().getTimerTextView().get().cancelScheduled();
    }

    @Override
    public void bindButton(RewardButton button) {
        button.getClass();
        super.bindButton(button);
        TimerTextView timerTextView = button.getTimerTextView();
        timerTextView.enableCompactFormat();
        timerTextView.setFormat(RewardButtonPresenter::formatTime);
    }

    @Override
    public void onResult(Object data) {
        super.onResult(data);
        this.requireButton().getIconImgView().setImageResource(ResourceIds9.I0);
        this.requireButton().getIconImgView().setImageTintList(LocaleResourceCache.getCurrentResources().getColorStateList(ResourceIds24.iconTint));
        // 0 is View.VISIBLE.
        this.requireButton().setVisibility(0);
        TimerTextView timerTextView = this.requireButton().getTimerTextView();
        timerTextView.setVisibility(0);
        // Milliseconds left until the stored reward expiry; 30000 left starts a 30-second
        // countdown, while zero or less resets the timer.
        long remaining = MmkvConfigStore.getReturnValue().getRewardedUntil() - System.currentTimeMillis();
        if (remaining > 0L) {
            timerTextView.get().start(remaining, true);
            return;
        }
        timerTextView.resetTimer();
    }

    @Override
    public void onExit() {
        super.onExit();
        // 4 is View.INVISIBLE, so the timer keeps its space in the layout.
        this.requireButton().getTimerTextView().setVisibility(4);
    }

    @Override
    public void onReset() {
        super.onReset();
        Context context = this.requireButton().getContext();
        context.getClass();
        // Opens the purchase screen in the button delegate's mode.
        ActivityLauncher launcher = ActivityNavigator2.Companion.from(context);
        PurchaseActivity.Companion.start(launcher, this.requireButton().getDelegate().getMode());
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void onConfirm(Boolean isRewarded) {
        // A running countdown blocks confirmation.
        if (this.requireButton().getTimerTextView().get().isRunning()) {
            return;
        }
        super.onConfirm(isRewarded);
    }
}
