/*
 * Hooks a view's pre-draw pass to deliver frame timing to a list of ProgressListeners.
 * Companion.register keeps one dispatcher per view in a view tag and installs it as an
 * OnPreDrawListener, and unregister removes it once no listeners remain. On each pre-draw, the
 * Choreographer's private last-frame time is read by reflection. A message posted at the front of
 * the view's handler queue then calls every listener with that frame time, the delay since it and
 * the frame interval. Finally it lets the view's PendingCallTracker evict stale entries.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

public class FrameCallbackDispatcher implements ViewTreeObserver.OnPreDrawListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Resolved once when the class loads. If the field is missing, the error is rethrown unchecked
     * and class initialization fails.
     */
    public static final Field lastFrameTimeField;
    public final List<ProgressListener> callbacks;
    public final Choreographer choreographer;
    /**
     * A weak reference, so the dispatcher alone does not keep the view alive. onPreDraw does
     * nothing once the view is gone.
     */
    public final WeakReference<View> viewRef;
    public final PendingCallTracker.Holder trackerRef;

    static {
        try {
            lastFrameTimeField = Choreographer.class.getDeclaredField("mLastFrameTimeNanos");
            lastFrameTimeField.setAccessible(true);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final Field getLastFrameTimeField() {
            return FrameCallbackDispatcher.getLastFrameTimeField();
        }

        public final void register(View view, Choreographer choreographer, ProgressListener listener) {
            // The tag under ResourceIdBlockB.resIdFirst holds the view's dispatcher. Only the
            // first registration creates and installs one; later ones just append, so the same
            // listener registered twice is called twice.
            FrameCallbackDispatcher frameCallbackDispatcher = (FrameCallbackDispatcher) view.getTag(ResourceIdBlockB.resIdFirst);
            if (frameCallbackDispatcher == null) {
                FrameCallbackDispatcher frameCallbackDispatcher2 = new FrameCallbackDispatcher(view, choreographer, CollectionsKt.mutableListOf(new ProgressListener[]{listener}));
                view.getViewTreeObserver().addOnPreDrawListener(frameCallbackDispatcher2);
                view.setTag(ResourceIdBlockB.resIdFirst, frameCallbackDispatcher2);
                return;
            }
            frameCallbackDispatcher.addCallback(listener);
        }

        public final void unregister(View view, ProgressListener listener) {
            FrameCallbackDispatcher frameCallbackDispatcher = (FrameCallbackDispatcher) view.getTag(ResourceIdBlockB.resIdFirst);
            if (frameCallbackDispatcher != null) {
                frameCallbackDispatcher.removeCallback(listener);
                // List.remove drops only the first matching entry. The dispatcher is detached and
                // the tag cleared only when the last listener leaves.
                if (frameCallbackDispatcher.getCallbacks().isEmpty()) {
                    view.getViewTreeObserver().removeOnPreDrawListener(frameCallbackDispatcher);
                    view.setTag(ResourceIdBlockB.resIdFirst, null);
                }
            }
        }

        // Computed once from the display refresh rate; rates outside 30..200 Hz fall back to 60 Hz.
        public final long getFrameIntervalNanos(View view) {
            FrameIntervals.Cache cache = FrameIntervals.cache;
            // A negative cached value means it has not been computed yet. The cache is shared, so
            // the first view to ask fixes the interval for every view.
            if (cache.getValue() < 0L) {
                float f = 60.0f;
                Window window = null;
                if ((view != null ? view.getContext() : null) instanceof Activity) {
                    Context context = view.getContext();
                    window = ((Activity) context).getWindow();
                }
                // A null view, a non-Activity context or a missing window all use 60 Hz.
                float refreshRate = window != null ? window.getWindowManager().getDefaultDisplay().getRefreshRate() : f;
                if (refreshRate < 30.0f || refreshRate > ((float) 200)) {
                    refreshRate = f;
                }
                // This is the frame period in milliseconds times one million, in float arithmetic
                // and truncated. For example, 60 Hz gives 1000/60 ≈ 16.667 ms, or about 16,666,666
                // ns, and 120 Hz gives about 8,333,333 ns.
                cache.setValue((long) (1.0E6f * (((float) 1000) / refreshRate)));
            }
            return cache.getValue();
        }
    }

    public FrameCallbackDispatcher(View view, Choreographer choreographer, List<ProgressListener> list) {
        this.choreographer = choreographer;
        this.callbacks = list;
        this.viewRef = new WeakReference<>(view);
        this.trackerRef = PendingCallTracker.lookup.getHolder(view);
    }

    public static void dispatchFrame(View view, FrameCallbackDispatcher frameCallbackDispatcher, long j) {
        // nanoTime minus the frame time j is how long after the frame began this dispatch runs.
        // Listeners receive it as their second argument.
        long nanoTime = System.nanoTime();
        long frameIntervalNanos = Companion.getFrameIntervalNanos(view);
        // The lock keeps add and remove from changing the list while it is copied for iteration.
        synchronized (frameCallbackDispatcher) {
            for (ProgressListener onProgress : new ArrayList<>(frameCallbackDispatcher.callbacks)) {
                onProgress.onProgress(j, nanoTime - j, frameIntervalNanos);
            }
            Unit unit = Unit.INSTANCE;
        }
        // Runs after the listeners and outside the lock. It is skipped when the tracker holds no
        // cache.
        PendingCallTracker cache = frameCallbackDispatcher.trackerRef.getCache();
        if (cache != null) {
            cache.evictStale();
        }
    }

    public static final Field getLastFrameTimeField() {
        return lastFrameTimeField;
    }

    public final long getLastFrameTime() {
        try {
            Object frameTime = lastFrameTimeField.get(this.choreographer);
            // The reflective read returns the boxed long field, which is unboxed here. Reflection
            // errors are rethrown unchecked.
            return ((Long) frameTime).longValue();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final void addCallback(ProgressListener listener) {
        synchronized (this) {
            this.callbacks.add(listener);
        }
    }

    public final void removeCallback(ProgressListener listener) {
        synchronized (this) {
            this.callbacks.remove(listener);
        }
    }

    public final List<ProgressListener> getCallbacks() {
        return this.callbacks;
    }

    @Override
    public boolean onPreDraw() {
        // Always returns true, so drawing is never cancelled by this listener.
        View view = this.viewRef.get();
        if (view != null) {
            long lastFrameTime = getLastFrameTime();
            Handler handler = view.getHandler();
            // The frame time is read now, at pre-draw, and captured in the message, so the
            // listeners see this frame's start even though they run later.
            Message obtain = Message.obtain(view.getHandler(), () -> dispatchFrame(view, this, lastFrameTime));
            // An asynchronous message is not held back by the looper's sync barriers. Posting it
            // at the front makes it run before messages already queued.
            MessageUtils.setAsynchronous(obtain, true);
            handler.sendMessageAtFrontOfQueue(obtain);
        }
        return true;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
