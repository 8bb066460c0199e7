/*
 * Per-view frame tracker that turns frame timings into one reused frame record, marked as jank or
 * not. It also gathers states from the view's pending-call tracker. It holds the view weakly and
 * creates a Listener bound to its monitor. setEnabled registers or unregisters that listener with
 * the shared frame callback delegate on the view's message queue. For each frame, the Listener
 * calls trackFrame. trackFrame passes the samples list to collectFrameStates and updates the
 * single frameState.
 */
package unnamed;

import android.view.Choreographer;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ViewFrameTracker extends CachedValueHolder {

    public final Choreographer choreographer;
    public final PendingCallTracker.Holder tracker;

    public final List<KeyValuePair> samples;
    public final FrameDataBase frameState;
    public final Listener listener;
    public final WeakReference<View> viewRef;

    public ViewFrameTracker(
            final JankStatsMonitor owner,
            View view) {
        super(owner);
        // The view is held weakly so the tracker does not keep it alive; once the view is
        // collected, setEnabled does nothing.
        this.viewRef = new WeakReference<>(view);

        this.choreographer = Choreographer.getInstance();
        this.tracker = PendingCallTracker.INSTANCE.getOrCreate(view);
        this.samples = new ArrayList<>();
        // frameState wraps the same samples list, so states collected in trackFrame appear in the
        // returned record without copying.
        this.frameState = new FrameDataBase(0, 0, false, samples);
        this.listener = new Listener(owner, this);
    }

    public final long getFrameTimestamp() {
        try {
            // Reads the Choreographer's last frame time through a field handle, and rethrows any
            // failure unchecked.
            return (long) FrameCallbackDelegate.shared.lastFrameTimeField().get(choreographer);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final PendingCallTracker.Holder getTracker() {
        return tracker;
    }

    public final List<KeyValuePair> getSamples() {
        return samples;
    }

    public final WeakReference<View> getViewRef() {
        return viewRef;
    }

    public final long queryViewId(View view) {
        return FrameCallbackDelegate.shared.queryViewId(view);
    }

    public FrameDataBase trackFrame(long startNs, long duration, long expectedDuration) {
        long endNs = startNs + duration;
        PendingCallTracker state = tracker.getCache();
        if (state != null) {
            // Only a cached state is queried; with none, samples stays as it was.
            state.collectFrameStates(startNs, endNs, samples);
        }
        // A 20 ms frame against 16 ms expected is jank; an exactly equal duration is not.
        boolean isJank = duration > expectedDuration;
        // The same object is returned every frame, so a caller that keeps it sees it change on the
        // next frame.
        frameState.update(startNs, endNs - startNs, isJank);
        return frameState;
    }

    @Override
    public void setEnabled(final boolean enabled) {
        final View view = viewRef.get();
        // Posting runs the registration change on the view's message queue.
        if (view != null) view.post(() -> updateRegistration(enabled, view, ViewFrameTracker.this));
    }

    public static void updateRegistration(
            final boolean enabled,
            final View view,
            final ViewFrameTracker tracker) {
        if (enabled) {
            FrameCallbackDelegate.shared.register(
                    view,
                    tracker.choreographer,
                    tracker.listener);
        } else {
            FrameCallbackDelegate.shared.unregister(
                    view,
                    tracker.listener);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown as-is. The return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
