/*
 * Drives a reward button that shows a countdown timer. The timer resumes or pauses with the bind
 * state and hides on exit. When an event arrives it is started from a value read through
 * AppComponents. A refresh reaches the base class only after the timer has stopped, and detaching
 * opens the purchase screen with the button's source.
 */
package unnamed;

import android.view.View;

import core.writer.activity.purchase.PurchaseActivity;
import core.writer.widget.pro.reward.RewardButton;
import core.writer.widget.text.TimerTextView;

public final class RewardTimerButtonPresenter extends RewardPresenter {
    public RewardTimerButtonPresenter() {
        super(null);
        enabled = true;
    }

    /**
     * Formats a number of seconds with the shared duration format; attachButton installs it as the
     * timer's formatter.
     */
    public static String formatTime(long seconds) {
        return Formatters.provider
                .get()
                .durationFormat()
                .format(seconds);
    }

    @Override
    public void onBindState(final boolean registered) {
        super.onBindState(registered);

        if (registered) {
            requireButton().getTimerTextView().get().resume();
        } else {
            requireButton().getTimerTextView().get().pause();
        }
    }

    @Override
    public void attachButton(RewardButton button) {
        super.attachButton(button);
        final TimerTextView timerTextView = button.getTimerTextView();
        timerTextView.prepare();
        timerTextView.setFormat(RewardTimerButtonPresenter::formatTime);
    }

    @Override
    public boolean isReady() {
        return enabled;
    }

    @Override
    public void refresh(final Boolean coinsAmount) {
        final var timer = requireButton().getTimerTextView().get();
        // The refresh is dropped while the countdown is still running.
        if (!timer.isStopped()) { return; }
        super.refresh(coinsAmount);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        final var context = requireButton().getContext();
        // getClass throws NullPointerException on a null context, before forContext is reached.
        context.getClass();
        final var pb = ProviderKt.forContext(context);
        final var button = requireButton();

        PurchaseActivity.Companion.start(pb, button.getDelegate().getSource());
    }

    @Override
    public void onEvent(final Object coinEnabled) {
        super.onEvent(coinEnabled);
        requireButton().getIconImgView().setImageResource(Drawables.timerIcon);
        requireButton().getIconImgView().setImageTintList(
                ColorResolver.get().stateList(ColorAttrs.iconTint));
        requireButton().setVisibility(View.VISIBLE);
        final TimerTextView timerTextView = requireButton().getTimerTextView();
        timerTextView.setVisibility(View.VISIBLE);
        // A positive value starts a countdown of that length, and zero or a negative value stops
        // the timer.
        final long timeDiff =  AppComponents.getToken().doNothing().getCipherConfig();
        if ((timeDiff > 0)) {
            RefreshTimer.startCountdown(timerTextView.get(), timeDiff, false, 2, null);
        } else {
            timerTextView.get().stop();
        }
    }

    @Override
    public void onExit() {
        super.onExit();
        // INVISIBLE hides the timer but keeps its layout space.
        requireButton().getTimerTextView().setVisibility(View.INVISIBLE);
    }

    /**
     * Set to true in the only constructor and never changed, so isReady always returns true.
     */
    public final boolean enabled;
}
