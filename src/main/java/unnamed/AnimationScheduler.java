/*
 * Keeps a per-thread list of frame callbacks and runs them once per frame through a poster, which
 * by default is the thread's Choreographer. postCallback starts the loop when the list is empty,
 * and each FrameCallback.runFrame calls doFrame and then posts itself again while callbacks
 * remain. A callback given a delay is skipped until its uptime deadline has passed. removeCallback
 * only nulls a slot and sets dirty, and cleanupCallbacks compacts the list after the pass. On API
 * 33 and later, durationScale follows ValueAnimator's scale through a listener that is registered
 * when the loop starts and unregistered once the list is compacted to empty.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;
import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public class AnimationScheduler {
    /**
     * One scheduler per thread, because the default poster captures the creating thread's
     * Choreographer and Looper.
     */
    public static final ThreadLocal<AnimationScheduler> INSTANCE = new ThreadLocal<>();
    /**
     * Absolute uptime deadlines in milliseconds; an entry is dropped once it has passed or when
     * its callback is removed.
     */
    public final SimpleArrayMap<AnimationCallback, Long> callbackDelays = new SimpleArrayMap<>();
    /**
     * May hold null slots left by removeCallback until cleanupCallbacks runs.
     */
    public final ArrayList<AnimationCallback> callbacks = new ArrayList<>();
    public final FrameCallback frameLoop = new FrameCallback();
    public final Runnable frameRunnable;
    public long lastFrameTime;
    public TaskDispatcher3 choreographerPoster;
    public boolean dirty;
    public float durationScale;
    public DurationScaleProvider durationScaleListener;

    public AnimationScheduler(TaskDispatcher3 choreographerPoster) {
        super();
        // The same Runnable object is posted on every frame.
        this.frameRunnable = () -> this.frameLoop.runFrame();
        this.lastFrameTime = 0L;
        this.dirty = false;
        this.durationScale = 1.0F;
        this.choreographerPoster = choreographerPoster;
    }

    /**
     * Creates the instance lazily on first use per thread; the calling thread needs a Looper for
     * Choreographer.getInstance.
     */
    public static AnimationScheduler getInstance() {
        if (INSTANCE.get() == null) {
            INSTANCE.set(new AnimationScheduler(new ChoreographerPoster()));
        }
        return INSTANCE.get();
    }

    public float getDurationScale() {
        return durationScale;
    }

    public void postCallback(AnimationCallback callback, long delay) {
        // An empty list means no frame is pending, so this post starts the loop; later calls join
        // the loop that is already running.
        if (this.callbacks.size() == 0) {
            choreographerPoster.execute(frameRunnable);
            if (Build.VERSION.SDK_INT >= 33) {
                // Reads the current scale before registering, so the value is right even before
                // the first change event arrives.
                this.durationScale = ValueAnimator.getDurationScale();
                DurationScaleProvider listener = this.durationScaleListener;
                if (listener == null) {
                    listener = new DurationScaleListener();
                    this.durationScaleListener = listener;
                }

                listener.register();
            }
        }

        // Duplicates are ignored, so a callback runs at most once per frame.
        if (!this.callbacks.contains(callback)) {
            this.callbacks.add(callback);
        }

        // The delay becomes a deadline, so a delay of 100 at uptime 5000 gives 5100; a zero or
        // negative delay leaves any earlier deadline in place.
        if (delay > 0L) {
            this.callbackDelays.put(callback, SystemClock.uptimeMillis() + delay);
        }
    }

    /**
     * Returns true when no deadline is set or the deadline is strictly earlier than now: with
     * deadline 5100, now 5100 gives false and 5101 gives true.
     */
    public final boolean isCallbackExpired(AnimationCallback callback, long now) {
        Long delay = this.callbackDelays.get(callback);
        if (delay == null) {
            return true;
        }
        if (delay < now) {
            callbackDelays.remove(callback);
            return true;
        }
        return false;
    }

    public boolean isOnScheduleThread() {
        return choreographerPoster.isMainThread();
    }

    /**
     * Nulling the slot instead of removing it keeps doFrame's index loop from skipping or shifting
     * entries when a callback is removed during a pass.
     */
    public void removeCallback(AnimationCallback callback) {
        callbackDelays.remove(callback);
        int index = callbacks.indexOf(callback);
        if (index >= 0) {
            this.callbacks.set(index, null);
            this.dirty = true;
        }
    }

    public final void cleanupCallbacks() {
        if (this.dirty) {
            // Walks backwards so that each removal does not shift the indices still to be checked.
            for (int callbackIndex = this.callbacks.size() - 1; callbackIndex >= 0; --callbackIndex) {
                if (this.callbacks.get(callbackIndex) == null) {
                    callbacks.remove(callbackIndex);
                }
            }

            if (this.callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                this.durationScaleListener.unregister();
            }

            this.dirty = false;
        }
    }

    public interface DurationScaleProvider {
        boolean register();

        boolean unregister();
    }

    public static final class ChoreographerPoster implements TaskDispatcher3 {
        public final Choreographer choreographer = Choreographer.getInstance();
        public final Looper looper = Looper.myLooper();

        @Override
        public void execute(Runnable command) {
            this.choreographer.postFrameCallback((frameTimeNanos) -> { command.run(); });
        }

        @Override
        public boolean isMainThread() {
            return Thread.currentThread() == this.looper.getThread();
        }
    }

    public interface AnimationCallback {
        boolean doFrame(long now);
    }

    /**
     * Size is read on each iteration, so callbacks added during the pass run in the same pass;
     * they receive frameTime, and their boolean result is ignored.
     */
    public void doFrame(long frameTime) {
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < this.callbacks.size(); i++) {
            var callback = this.callbacks.get(i);
            if (callback != null && this.isCallbackExpired(callback, now)) {
                callback.doFrame(frameTime);
            }
        }
        this.cleanupCallbacks();
    }

    /**
     * Posts again only while callbacks remain, so the loop stops after compaction leaves the list
     * empty.
     */
    public class FrameCallback {
        public void runFrame() {
            lastFrameTime = SystemClock.uptimeMillis();
            doFrame(lastFrameTime);
            if (callbacks.size() > 0) {
                getChoreographerPoster(AnimationScheduler.this).execute(getFrameRunnable(AnimationScheduler.this));
            }

        }
    }

    public class DurationScaleListener implements DurationScaleProvider {
        public ValueAnimator.DurationScaleChangeListener listener;

        @Override
        public boolean register() {
            // Registering again is a no-op that returns true; the lambda writes each new scale
            // into the outer durationScale.
            if (this.listener == null) {
                AnimationScheduler outer = AnimationScheduler.this;
                ValueAnimator.DurationScaleChangeListener scaleListener = (scale) -> outer.durationScale = scale;
                this.listener = scaleListener;
                return ValueAnimator.registerDurationScaleChangeListener(scaleListener);
            }
            return true;
        }

        @Override
        public boolean unregister() {
            boolean remove = ValueAnimator.unregisterDurationScaleChangeListener(this.listener);
            // Clearing the field lets a later register create and register a fresh listener.
            this.listener = null;
            return remove;
        }
    }

    public static Runnable getFrameRunnable(AnimationScheduler scheduler) {
        return scheduler.frameRunnable;
    }

    public static TaskDispatcher3 getChoreographerPoster(AnimationScheduler scheduler) {
        return scheduler.choreographerPoster;
    }
}
