/*
 * Collects ViewAnimators and, when start runs, applies the shared duration, interpolator and
 * listener to them, merging their callbacks into one listener. Setters and add are ignored once
 * started; start, cancel and the completion of every animator move the started flag. The inner
 * listener forwards the first recycleView event once. It forwards unbindView only after as many
 * end events as there are animators, then clears its counters and the started flag so the builder
 * can start again.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class AnimationBuilder {
    public final ArrayList<ViewAnimator> animators = new ArrayList<>();
    /**
     * -1 means unset; start only applies a value of zero or more.
     */
    public long duration = -1;
    public Interpolator interpolator;
    public ViewCallbacks listener;
    public boolean started;
    public final EmptyViewListener animatorListener = new EmptyViewListener() {
        private boolean canceled = false;
        private int endCount = 0;

        @Override
        public void recycleView(View view) {
            if (!this.canceled) {
                this.canceled = true;
                ViewCallbacks viewCallbacks = AnimationBuilder.this.listener;
                if (viewCallbacks != null) {
                    viewCallbacks.recycleView(null);
                }
            }
        }

        @Override
        public void unbindView(View view) {
            int i = this.endCount + 1;
            this.endCount = i;
            // Example: with three animators, the third end event brings endCount to 3 and fires
            // the builder's listener once.
            if (i == AnimationBuilder.this.animators.size()) {
                ViewCallbacks viewCallbacks = AnimationBuilder.this.listener;
                if (viewCallbacks != null) {
                    viewCallbacks.unbindView(null);
                }
                resetState();
            }
        }

        private void resetState() {
            this.endCount = 0;
            this.canceled = false;
            AnimationBuilder.this.reset();
        }
    };

    public AnimationBuilder chain(ViewAnimator first, ViewAnimator second) {
        this.animators.add(first);
        // The delay is taken from first's duration at this moment, so a builder-wide duration
        // applied later in start does not change it.
        second.setStartDelay(first.getDuration());
        this.animators.add(second);
        return this;
    }

    public AnimationBuilder setDuration(long duration) {
        if (!this.started) {
            this.duration = duration;
        }
        return this;
    }

    public AnimationBuilder setInterpolator(Interpolator interpolator) {
        if (!this.started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public AnimationBuilder setListener(ViewCallbacks listener) {
        if (!this.started) {
            this.listener = listener;
        }
        return this;
    }

    public AnimationBuilder add(ViewAnimator animator) {
        if (!this.started) {
            this.animators.add(animator);
        }
        return this;
    }

    public void start() {
        if (!this.started) {
            for (ViewAnimator animator : this.animators) {
                long j = this.duration;
                if (j >= 0) {
                    animator.setDuration(j);
                }
                Interpolator interpolator = this.interpolator;
                if (interpolator != null) {
                    animator.setInterpolator(interpolator);
                }
                // The merging listener is attached only when a builder listener exists, so without
                // one no end events are counted.
                if (this.listener != null) {
                    animator.setListener(this.animatorListener);
                }
                animator.start();
            }
            this.started = true;
        }
    }

    public void cancel() {
        if (this.started) {
            for (ViewAnimator animator : this.animators) {
                animator.cancel();
            }
            this.started = false;
        }
    }

    public void reset() {
        this.started = false;
    }
}
