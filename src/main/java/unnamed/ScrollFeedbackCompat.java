/*
 * Forwards scroll feedback for a view to the platform ScrollFeedbackProvider where it exists and
 * drops it elsewhere. The constructor picks the sink once, by SDK level. The two dispatch methods
 * pass their four arguments to that sink unchanged and in the same order.
 */
package unnamed;

import android.os.Build;
import android.view.ScrollFeedbackProvider;
import android.view.View;

public class ScrollFeedbackCompat {
    public final ScrollFeedbackSink provider;

    public ScrollFeedbackCompat(View view) {
        // The platform provider only exists from API 35 on; older versions get a no-op sink.
        if (Build.VERSION.SDK_INT >= 35) {
            this.provider = new Api35ScrollFeedback(view);
        } else {
            this.provider = new NoOpScrollFeedback();
        }
    }

    /**
     * Common interface so callers need no version checks; each call reports either reaching a
     * scroll limit or a scroll progress delta.
     */
    public interface ScrollFeedbackSink {
        void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);

        void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);
    }

    /**
     * Holds a provider created for the target view and passes each call straight to it, keeping
     * the argument order.
     */
    public static class Api35ScrollFeedback implements ScrollFeedbackSink {
        public final ScrollFeedbackProvider provider;

        public Api35ScrollFeedback(View targetView) {
            this.provider = ScrollFeedbackProvider.createProvider(targetView);
        }

        @Override
        public void onScrollLimit(int axis, int velocity, int velocityX, boolean isEnd) {
            this.provider.onScrollLimit(axis, velocity, velocityX, isEnd);
        }

        @Override
        public void onScrollProgress(int axis, int velocity, int velocityX, int velocityY) {
            this.provider.onScrollProgress(axis, velocity, velocityX, velocityY);
        }
    }

    /**
     * Every call has no effect, so dispatching on older versions is harmless.
     */
    public static class NoOpScrollFeedback implements ScrollFeedbackSink {
        public NoOpScrollFeedback() {
        }

        @Override
        public void onScrollLimit(int axis, int velocity, int velocityX, boolean isEnd) {
        }

        @Override
        public void onScrollProgress(int axis, int velocity, int velocityX, int velocityY) {
        }
    }

    /**
     * Static factory that does the same as calling the constructor.
     */
    public static ScrollFeedbackCompat create(View targetView) {
        return new ScrollFeedbackCompat(targetView);
    }

    public void dispatchScrollProgress(int deltaX, int deltaY, int velocityX, int velocityY) {
        this.provider.onScrollProgress(deltaX, deltaY, velocityX, velocityY);
    }

    public void dispatchScrollLimit(int direction, int velocity, int velocityX, boolean isEnd) {
        this.provider.onScrollLimit(direction, velocity, velocityX, isEnd);
    }
}
