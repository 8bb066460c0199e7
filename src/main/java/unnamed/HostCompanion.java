package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.Window;

/**
 * Adds and removes a window's frame-metrics listeners. The metrics arrive on one shared
 * background thread, so frame timing never waits for the UI thread.
 */
public final class HostCompanion {
    public static final HostCompanion companion = new HostCompanion();

    private Handler handler;

    private HostCompanion() {
    }

    private synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("FrameMetricsAggregator");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** False when the window refuses the listener, as a window without hardware acceleration does. */
    public boolean tryAddListener(Window window, Window.OnFrameMetricsAvailableListener listener) {
        try {
            window.addOnFrameMetricsAvailableListener(listener, handler());
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** A listener the window does not hold is ignored. */
    public void tryRemoveListener(Window window, Window.OnFrameMetricsAvailableListener listener) {
        try {
            window.removeOnFrameMetricsAvailableListener(listener);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }
}
