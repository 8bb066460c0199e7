/*
 * Fans one window's frame metrics callback out to several listeners. addToWindow keeps one
 * dispatcher per window as a decor view tag under ResourceIds19.firstResId and registers it with
 * the window when the first listener arrives; later listeners join its list. removeFromWindow
 * drops a listener and, once the list is empty, unregisters the dispatcher and clears the tag, so
 * a later add starts fresh.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread
import android.view.FrameMetrics
import android.view.Window

class FrameMetricsDispatcher(
    val listeners: MutableList<Window.OnFrameMetricsAvailableListener>
) : Window.OnFrameMetricsAvailableListener {
    fun removeListener(listener: Window.OnFrameMetricsAvailableListener) {
        // Add, remove and dispatch all lock this dispatcher, so list changes made through these
        // methods don't overlap a dispatch running on the handler thread.
        synchronized(this) {
            listeners.remove(listener)
        }
    }

    override fun onFrameMetricsAvailable(
        window: Window,
        frameMetrics: FrameMetrics,
        dropCountSinceLastInvocation: Int
    ) {
        synchronized(this) {
            for (listener in this.listeners) {
                listener.onFrameMetricsAvailable(
                    window,
                    frameMetrics,
                    dropCountSinceLastInvocation
                )
            }
        }
    }

    fun addListener(listener: Window.OnFrameMetricsAvailableListener) {
        synchronized(this) {
            listeners.add(listener)
        }
    }

    companion object {
        /**
         * One handler thread, created by the first attach, delivers callbacks for every
         * dispatcher.
         */
        private var handler: Handler? = null

        fun addToWindow(
            window: Window,
            listener: Window.OnFrameMetricsAvailableListener
        ): Boolean {
            // Returns false without attaching when the decor view is not hardware accelerated.
            if (!window.decorView.isHardwareAccelerated) {
                return false
            }

            var dispatcher = window.decorView.getTag(ResourceIds19.firstResId) as FrameMetricsDispatcher?
            if (dispatcher == null) {
                // no previous dispatcher present, attach new one to the window
                val listeners = mutableListOf(listener)
                dispatcher = FrameMetricsDispatcher(listeners)
                if (handler == null) {
                    val handlerThread = HandlerThread("FrameMetricsAggregator")
                    handlerThread.start()
                    handler = Handler(handlerThread.looper)
                }
                window.decorView.setTag(ResourceIds19.firstResId, dispatcher)
                // Callbacks for this dispatcher run on the shared handler thread rather than on
                // the caller's thread.
                window.addOnFrameMetricsAvailableListener(dispatcher, handler)
            } else {
                dispatcher.addListener(listener)
            }

            return true
        }

        fun removeFromWindow(window: Window, listener: Window.OnFrameMetricsAvailableListener) {
            val dispatcher =
                window.decorView.getTag(ResourceIds19.firstResId) as FrameMetricsDispatcher?

            if (dispatcher != null) {
                dispatcher.removeListener(listener)
                if (dispatcher.listeners.isEmpty()) {
                    // Ignore the IllegalArgumentException thrown when the listener is not attached
                    try {
                        window.removeOnFrameMetricsAvailableListener(dispatcher)
                    } catch (e: IllegalArgumentException) {
                    }

                    window.decorView.setTag(ResourceIds19.firstResId, null)
                }
            }
        }
    }
}
