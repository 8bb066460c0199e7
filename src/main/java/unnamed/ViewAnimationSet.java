/*
 * Groups PropertyAnimator steps that are set up together and started at once. add and the setters
 * are ignored once started is true. start applies the delay when it is not negative, plus the
 * interpolator and the shared adapter, to each step before starting it. The adapter counts end
 * callbacks, and when the count reaches the number of steps it notifies the listener and clears
 * started so the set can run again. cancel cancels each step and clears started.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class ViewAnimationSet {
    public final ArrayList<PropertyAnimator> steps;
    public ItemClickListener2 listener;
    public Interpolator interpolator;
    /**
     * The value -1 means no delay is applied, because start passes on only delays of zero or more.
     */
    public long startDelay = -1L;
    public boolean started;

    public ViewAnimationSet setStartDelay(long duration) {
        if (started) return this;
        startDelay = duration;
        return this;
    }

    public void cancel() {
        if (!started) return;

        for (PropertyAnimator step : steps)
            step.cancel();

        started = false;
    }

    public void start() {
        if (started) return;
        for (PropertyAnimator step : steps) {
            if (startDelay >= 0)
                step.setStartDelay(startDelay);

            if (interpolator != null)
                step.setInterpolator(interpolator);

            if (listener != null)
                step.addListener(adapter);

            step.start();
        }
        started = true;
    }

    public ViewAnimationSet setInterpolator(Interpolator interpolator) {
        if (started) return this;
        this.interpolator = interpolator;
        return this;
    }

    public void resetState() {
        started = false;
    }

    public ViewAnimationSet setListener(ItemClickListener2 value) {
        if (started) return this;

        listener = value;
        return this;
    }

    public ViewAnimationSet add(PropertyAnimator step) {
        if (started) return this;
        steps.add(step);
        return this;
    }

    public ViewAnimationSet chain(PropertyAnimator thisAnimator, PropertyAnimator that) {
        steps.add(thisAnimator);
        // The second animator is set to start after the first one's end state. Unlike add, chain
        // does not check started.
        that.startAfter(thisAnimator.getEndState());
        steps.add(that);
        return this;
    }

    public final NoOpViewListener adapter = new NoOpViewListener() {
        private int viewCount = 0;
        // finished lets onItemSwipe report once until the adapter resets.
        private boolean finished = false;

        private void reset() {
            viewCount = 0;
            finished = false;
            resetState();
        }

        @Override
        public void onItemSwipe(View v) {
            if (finished) return;
            finished = true;

            ItemClickListener2 cb = listener;
            // The listener receives null rather than the view.
            if (cb != null) cb.onItemSwipe(null);
        }

        // Reports the end once every step has finished.
        @Override
        public void onItemLongClick(View v) {
            viewCount += 1;
            // For example, with three steps the third call notifies the listener, and reset sets
            // the count back to zero for the next run.
            if (viewCount != steps.size()) return;

            ItemClickListener2 cb = listener;
            if (cb != null)
                cb.onItemLongClick(null);

            reset();
        }
    };

    public ViewAnimationSet() {
        steps = new ArrayList<>();
    }
}
