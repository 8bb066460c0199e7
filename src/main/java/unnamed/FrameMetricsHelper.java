/*
 * Fans out one window's frame-metrics callbacks to several listeners through a single aggregator
 * object stored as a tag on the window's decor view. Companion.attach creates the aggregator on
 * first use and registers it with the window on a shared background handler; later attaches only
 * append listeners. Companion.detach removes a listener, and once the list is empty it unregisters
 * the aggregator and clears the tag. The list is guarded by the aggregator's own monitor, so
 * delivery on the handler thread and add or remove calls from other threads never interleave.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.FrameMetrics;
import android.view.Window;
import android.view.Window.OnFrameMetricsAvailableListener;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FrameMetricsHelper implements OnFrameMetricsAvailableListener {
    public final List<OnFrameMetricsAvailableListener> listeners;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Shared by every aggregator; attach creates it with its own HandlerThread only while it is
     * null.
     */
    public static Handler handler;

    public FrameMetricsHelper(List<OnFrameMetricsAvailableListener> listeners2) {
        this.listeners = listeners2;
    }

    public static final Handler getHandler() {
        return FrameMetricsHelper.handler;
    }

    public static final void setHandler(Handler handler) {
        FrameMetricsHelper.handler = handler;
    }

    public final List<OnFrameMetricsAvailableListener> getListeners() {
        return this.listeners;
    }

    @Override
    public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
        // Holding the lock while iterating stops addListener or removeListener from changing the
        // list mid-loop, which would make the loop over the mutable list throw
        // ConcurrentModificationException.
        synchronized (this) {
            for (OnFrameMetricsAvailableListener o : this.listeners) {
                o.onFrameMetricsAvailable(window, frameMetrics, dropCountSinceLastInvocation);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void addListener(OnFrameMetricsAvailableListener listener) {
        synchronized (this) {
            this.listeners.add(listener);
        }
    }

    public final void removeListener(OnFrameMetricsAvailableListener listener) {
        synchronized (this) {
            this.listeners.remove(listener);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public Handler getHandler() {
            return FrameMetricsHelper.getHandler();
        }

        public void setHandler(Handler handler) {
            FrameMetricsHelper.setHandler(handler);
        }

        /** Registers the listener on the window's shared aggregator, creating it on first use. */
        public boolean attach(Window window, OnFrameMetricsAvailableListener listener) {
            // The window refuses frame-metrics listeners without hardware acceleration, so nothing
            // is registered and false reports that.
            if (! window.getDecorView().isHardwareAccelerated()) {
                return false;
            }

            FrameMetricsHelper helper;
            helper = (FrameMetricsHelper) window.getDecorView().getTag(TagIds.frameMetricsHelper);
            if (helper == null) {
                // The first listener goes into the new list here, so the else branch only handles
                // the second and later attaches.
                List list = kotlin.collections.CollectionsKt.mutableListOf(new OnFrameMetricsAvailableListener[]{listener});
                helper = new FrameMetricsHelper(list);
                if (getHandler() == null) {
                    HandlerThread handlerThread = new HandlerThread("FrameMetricsAggregator");
                    handlerThread.start();
                    setHandler(new Handler(handlerThread.getLooper()));
                }
                window.getDecorView().setTag(
                    TagIds.frameMetricsHelper,
                    helper);
                // Callbacks arrive on the shared handler's thread, not the caller's thread.
                window.addOnFrameMetricsAvailableListener(helper, getHandler());
            } else {
                helper.addListener(listener);
            }

            return true;
        }

        /** Unregisters the listener and drops the aggregator once no listeners remain. */
        public void detach(Window window, OnFrameMetricsAvailableListener listener) {
            FrameMetricsHelper helper;
            helper = (FrameMetricsHelper) window.getDecorView().getTag(TagIds.frameMetricsHelper);
            if (helper == null) {
                return;
            }

            helper.removeListener(listener);
            // Example: two attaches followed by one detach leave one listener, so the aggregator
            // stays registered; a second detach empties the list and unregisters it.
            if (helper.getListeners().isEmpty()) {
                try {
                    // The exception is swallowed so the tag is still cleared even if the window no
                    // longer holds this aggregator.
                    window.removeOnFrameMetricsAvailableListener(helper);
                } catch (IllegalArgumentException e) {}
                window.getDecorView().setTag(
                    TagIds.frameMetricsHelper,
                    null);
            }
        }
    }
}
