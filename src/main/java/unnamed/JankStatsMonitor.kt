/*
 * Watches frame timings for one window. The constructor chooses a frame-tracking strategy by API
 * level and enables it. The strategy then reports each frame through addState, which forwards it
 * to the listener.
 */
package unnamed

import android.os.Build
import android.view.Window

class JankStatsMonitor private constructor(window: Window, private val listener: StateListener) {

    interface StateListener {
        fun onState(state: FrameDataBase)
    }

    companion object {
        fun create(window: Window, listener: StateListener): JankStatsMonitor {
            return JankStatsMonitor(window, listener)
        }
    }

    private val stateHolder: PendingCallTracker.Holder
    private val strategy: CachedValueHolder
    private var enabled: Boolean = false

    var sampleRate: Float = 2.0f

    /**
     * Needs a DecorView to exist already; when peekDecorView returns null, the failure is reported
     * and a NullPointerException ends construction.
     */
    init {
        val view = window.peekDecorView()
        if (view == null) {
            Errors3.fail("window.peekDecorView() is null: JankStats can only be created with a Window that has a non-null DecorView")
            throw NullPointerException()
        } else {
            this.stateHolder = PendingCallTracker.INSTANCE.getOrCreate(view)
            // Android 12 (S) and later use FrameStatsCollector, 8.0 (O) through 11 use
            // FrameTimingTracker, and older versions use FrameMetricsTracker.
            this.strategy = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> FrameStatsCollector(this, view, window)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> FrameTimingTracker(this, view, window)
                else -> FrameMetricsTracker(this, view, window)
            } as ViewFrameTracker
            this.strategy.setEnabled(true)
            this.enabled = true
        }
    }

    fun addState(frameData: FrameDataBase) {
        this.listener.onState(frameData)
    }

    /**
     * Checking the cached flag skips redundant calls, so setEnabled(true) right after construction
     * does nothing.
     */
    fun setEnabled(isEnabled: Boolean) {
        if (isEnabled != this.enabled) {
            this.strategy.setEnabled(isEnabled)
            this.enabled = isEnabled
        }
    }
}
