/*
 * Shows a countdown as text, posting itself as a Runnable every intervalMillis until the remaining
 * time reaches zero, then clearing the text and calling the completion callback. The remaining
 * time comes from a Strategy. The default DeadlineStrategy stores an absolute deadline and
 * subtracts the current time. Ticking stops when the view is detached and resumes on attach, so
 * time that passed in between shows at once.
 */
package core.writer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import e.b.q.w;

import common.base.util.callback.Callback;
import common.base.util.callback.Callbacks;
import common.base.util.callback.Converter;

public class CountDownTextView extends w implements Runnable {
    public Converter<Long, String> textFormatter;
    public Strategy strategy;
    public long intervalMillis = 500;
    public Callback<CountDownTextView> completeCallback;

    public CountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("DefaultLocale")
    public final String formatTime(long time) {
        // Hours are not wrapped: 3,725,000 ms gives 01:02:05, and 90,000,000 ms gives 25:00:00.
        int hour = (int) (time / 3600000L);
        int minute = (int) (time % 3600000 / 60000L);
        int second = (int) (time % 60000 / 1000L);
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    public boolean isCounting() {
        // Stays true after the deadline passes, until a tick sees the non-positive value and
        // resets.
        return null != getStrategy().getRemaining();
    }

    public void stopTicking() {
        removeCallbacks(this);
    }

    public Strategy getStrategy() {
        if (null == strategy) strategy = new DeadlineStrategy();
        return strategy;
    }

    public final void tick() {
        final Long val = getStrategy().getRemaining();
        // Null means nothing was started or the countdown was reset, so no further tick is posted.
        if (null != val) {
            if (val > 0) {
                updateText(val);
                postDelayed(this, intervalMillis);
            } else {
                // Resetting before the callback lets the callback start a new countdown without it
                // being cleared.
                reset();
                Callbacks.invoke(completeCallback, this);
            }
        }
    }

    public final void updateText(long val) {
        final Converter<Long, String> f = textFormatter;
        setText(null != f ? f.convert(val) : formatTime(val));
    }

    public void reset() {
        removeCallbacks(this);
        setText("");
        getStrategy().reset();
    }

    public CountDownTextView setTextFormatter(Converter<Long, String> textFormatter) {
        this.textFormatter = textFormatter;
        return this;
    }

    public CountDownTextView setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        return this;
    }

    /**
     * Resets first, so any earlier countdown and its pending tick are dropped.
     */
    public void start(long time) {
        reset();
        getStrategy().start(time);
        tick();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        tick();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTicking();
    }

    public void resume() {
        // Removing the pending post first avoids running two tick chains at once.
        stopTicking();
        tick();
    }

    @Override
    public void run() {
        tick();
    }

    public void setCompleteCallback(Callback<CountDownTextView> completeCallback) {
        this.completeCallback = completeCallback;
    }

    public abstract static class Strategy {
        /**
         * Its meaning depends on the subclass; DeadlineStrategy keeps the deadline time in
         * milliseconds here.
         */
        public Long remaining;

        public abstract void start(long time);

        public void reset() {
            remaining = null;
        }

        public abstract Long getRemaining();
    }

    public class DeadlineStrategy extends Strategy {
        @Override
        public void start(long time) {
            setDeadline(System.currentTimeMillis() + time);
        }

        public void setDeadline(long val) {
            remaining = val;
        }


        @Override
        public Long getRemaining() {
            final Long val = remaining;
            if (null == val) return null;
            final long now = System.currentTimeMillis();
            return val - now;
        }
    }
}
