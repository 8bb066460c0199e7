/*
 * Per-thread frame loop that runs registered callbacks once per frame, with optional start delays.
 * postCallback starts the loop when the callback list is empty. Each frame, FrameCallbackRunner
 * stamps the time, dispatchCallbacks runs every due callback and compacts removed entries, and the
 * runner posts itself again while callbacks remain. Removal only nulls list slots during a frame,
 * and from API 33 the animator duration scale is tracked while callbacks are registered.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

public class FrameScheduler {

    /**
     * Gives each thread its own scheduler, whose executor is bound to that thread's Choreographer
     * and Looper.
     */
    public final static ThreadLocal<FrameScheduler> threadInstance = new ThreadLocal<>();

    /**
     * Due times in uptime milliseconds, kept only for callbacks posted with a positive delay.
     */
    public final ArrayMap3<FrameCallback, Long> callbackTimes = new ArrayMap3<>();
    public final ArrayList<FrameCallback> callbacks = new ArrayList<>();
    public final FrameCallbackRunner frameCallbackRunner = new FrameCallbackRunner();

    public FrameExecutor executor;

    /**
     * A single shared Runnable, so each frame posts the same object.
     */
    public final Runnable frameRunnable = () -> frameCallbackRunner.doFrame();

    public long lastFrameTime = 0;
    /**
     * Set by removeCallback so cleanup runs only after a removal.
     */
    public boolean hasNullCallbacks = false;
    public float durationScale = 1f;

    public DurationScaleObserver durationScaleObserver;

    public FrameScheduler(FrameExecutor executor) {
        this.executor = executor;
    }

    public static FrameScheduler getInstance() {
        if (threadInstance.get() == null) {
            threadInstance.set(new FrameScheduler(new ChoreographerExecutor()));
        }

        return threadInstance.get();
    }

    /**
     * Post a callback to be executed after the given {@code delay}.
     */
    public void postCallback(FrameCallback callback, long delay) {
        // An empty list means no frame is pending, so the first callback starts the loop and, on
        // API 33+, begins tracking the duration scale.
        if (callbacks.size() == 0) {
            executor.execute(frameRunnable);

            if (Build.VERSION.SDK_INT >= 33) {
                durationScale = ValueAnimator.getDurationScale();

                if (durationScaleObserver == null) {
                    durationScaleObserver = new DurationScaleRegistrar();
                }
                durationScaleObserver.register();
            }
        }

        // Posting an existing callback again does not add a duplicate, but a positive delay still
        // resets its due time.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }

        if (delay > 0) {
            callbackTimes.put(callback, SystemClock.uptimeMillis() + delay);
        }
    }

    public final boolean isCallbackDue(FrameCallback callback, long currentTime) {
        // Example: posted at uptime 1000 with delay 100 gives 1100; a frame at 1100 does not run
        // it, since the test is strict, while one at 1116 runs it and clears the entry.
        Long dueTime = callbackTimes.get(callback);

        if (dueTime == null) {
            return true;
        }

        // Remove time, as its time to execute.
        if (dueTime < currentTime) {
            callbackTimes.remove(callback);
            return true;
        }

        return false;
    }

    public boolean isOnFrameThread() {
        return executor.isOnLooperThread();
    }

    public void removeCallback(FrameCallback callback) {
        callbackTimes.remove(callback);
        int index = callbacks.indexOf(callback);
        if (index >= 0) {
            // The slot is nulled instead of removed, so indexes stay valid if this runs during
            // dispatchCallbacks.
            callbacks.set(index, null);
            hasNullCallbacks = true;
        }
    }

    public final void cleanupCallbacks() {
        if (hasNullCallbacks) {
            // Clean up the nulls
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                if (callbacks.get(i) == null) {
                    callbacks.remove(i);
                }
            }
            // Once the last callback is gone, the duration-scale listener is dropped on API 33+.
            if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                durationScaleObserver.unregister();
            }
            hasNullCallbacks = false;
        }
    }

    public void dispatchCallbacks(long timestamp) {
        long delayedFrameTime = SystemClock.uptimeMillis();
        // size is read on each pass, so callbacks added during dispatch run in the same frame.
        for (int i = 0; i < callbacks.size(); i++) {
            FrameCallback callback = callbacks.get(i);
            if (callback != null && isCallbackDue(callback, delayedFrameTime)) {
                callback.doFrame(timestamp);
            }
        }

        cleanupCallbacks();
    }

    public interface FrameCallback {
        boolean doFrame(long timestamp);
    }

    public interface DurationScaleObserver {
        boolean register();
        boolean unregister();
    }

    public class DurationScaleRegistrar implements DurationScaleObserver {
        public ValueAnimator.DurationScaleChangeListener listener;

        @Override
        public boolean register() {
            if (listener == null) {
                // The listener writes the new scale into the enclosing scheduler, so
                // getDurationScale reflects live changes.
                listener = scale -> durationScale = scale;
                return ValueAnimator.registerDurationScaleChangeListener(listener);
            }
            return true;
        }

        @Override
        public boolean unregister() {
            boolean result = ValueAnimator.unregisterDurationScaleChangeListener(listener);
            listener = null;
            return result;
        }
    }

    public float getDurationScale() {
        return durationScale;
    }

    public static final class ChoreographerExecutor implements FrameExecutor {
        public final Choreographer choreographer = Choreographer.getInstance();
        public final Looper looper = Looper.myLooper();

        @Override
        public void execute(Runnable frameRunnable) {
            // The frame time in nanoseconds is ignored; the runner stamps its own uptime instead.
            choreographer.postFrameCallback(frameTimeNanos -> frameRunnable.run());
        }

        @Override
        public boolean isOnLooperThread() {
            // The Looper comes from the constructing thread, so this compares against that thread.
            return Thread.currentThread() == looper.getThread();
        }
    }

    public class FrameCallbackRunner {
        public void doFrame() {
            lastFrameTime = SystemClock.uptimeMillis();
            dispatchCallbacks(lastFrameTime);

            // Reposting only while callbacks remain stops the loop once the list drains, and the
            // next postCallback restarts it.
            if (callbacks.size() > 0) {
                executor.execute(frameRunnable);
            }
        }
    }
}
