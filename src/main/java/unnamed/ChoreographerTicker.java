/*
 * Drives per-frame work for one view through the Android Choreographer. tick posts a runnable to
 * the view that registers or unregisters the forwarder, the forwarder passes progress callbacks
 * into advance, and advance drains pending calls for the frame window into the shared task list
 * and updates a single reused FrameData. The view is held weakly, so a tick after it has been
 * collected does nothing.
 */
package unnamed;

import android.view.Choreographer;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChoreographerTicker extends FrameTicker {
    public final PendingCallTracker.Holder boundSource;

    public final Choreographer choreographer;

    public final WeakReference<View> viewRef;

    public final FrameData progressTracker;

    public final List<ScopedKey> pendingTasks;

    public final TickForwarder forwarder;

    public ChoreographerTicker(FrameCallbackHost host, View view) {
        super(host);
        this.viewRef = new WeakReference<>(view);
        Choreographer instance = Choreographer.getInstance();
        this.choreographer = instance;
        PendingCallTracker.Holder holder = PendingCallTracker.Companion.create(view);
        this.boundSource = holder;
        this.pendingTasks = new ArrayList<>();
        // The FrameData is built over the same pendingTasks list that advance drains into, and
        // advance updates this one instance in place rather than creating a new one.
        this.progressTracker = new FrameData(0L, 0L, false, this.pendingTasks);
        this.forwarder = new TickForwarder(host, this);
    }

    // Registers or removes the frame callback on the UI thread.
    public static void updateFrameCallback(boolean enabled, View view, ChoreographerTicker ticker) {
        if (enabled) {
            FrameCallbackDispatcher.companion.register(view, ticker.choreographer, ticker.forwarder);
            return;
        }
        FrameCallbackDispatcher.companion.unregister(view, ticker.forwarder);
    }

    public final long getDrawingTime(View view) {
        return FrameCallbackDispatcher.companion.getDrawingTime(view);
    }

    // Reads the choreographer's last frame time reflectively.
    public final long getFrameTime() {
        try {
            Object frameTime = FrameCallbackDispatcher.companion.getLastFrameTimeField().get(this.choreographer);
            return (Long) frameTime;
        } catch (Throwable e) {
            // Any failure, including checked reflection exceptions and a failed Long cast, is
            // rethrown unwrapped. The return is never reached because sneakyThrow always throws.
            throw sneakyThrow(e);
        }
    }

    public FrameData advance(long frameStart, long frameDuration, long frameBudget) {
        PendingCallTracker tracker = this.boundSource.getCache();
        if (tracker != null) {
            // The drain window runs from frameStart to frameStart + frameDuration, for example
            // 1000 to 1016 for a 16-unit frame. When the holder has no tracker, the task list is
            // left as it was.
            tracker.drain(frameStart, frameStart + frameDuration, this.getPendingTasks());
        }

        // Example: a duration of 20 against a budget of 16 is over budget, but a duration equal to
        // the budget is not.
        boolean overBudget = frameDuration > frameBudget;

        this.progressTracker.update(frameStart, frameDuration, overBudget);
        return this.progressTracker;
    }

    public final PendingCallTracker.Holder getBoundSource() {
        return this.boundSource;
    }

    public final List<ScopedKey> getPendingTasks() {
        return this.pendingTasks;
    }

    public final WeakReference<View> getViewRef() {
        return this.viewRef;
    }

    @Override
    public void tick(boolean enabled) {
        View view = this.viewRef.get();
        if (view != null) {
            // Registration is deferred to the view's message queue, and the lambda keeps the
            // strong reference obtained here, so it cannot see a cleared reference.
            view.post(() -> updateFrameCallback(enabled, view, this));
        }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
