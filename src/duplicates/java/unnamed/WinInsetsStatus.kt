/*
 * Records the window's inset measurements with a timestamp and derives how much of the screen
 * bottom is covered. The keyboard counts as showing only when its height is positive. reset puts
 * every field back to -1 or false, and copyFrom copies all six values, timestamp included.
 */
package unnamed

import android.os.SystemClock

internal data class WinInsetsStatus(
    override var screenOrientation: Int = -1,
    var fullscreen: Boolean = false,

    var navBarHeight: Int = -1,
    var imeHeight: Int = -1,

    var screenVerticalHeight: Int = -1
) : ViewState {

    var timestamp: Long = -1L

    override fun isRecent(timeoutMillis: Long): Boolean {
        return SystemClock.elapsedRealtime() - timestamp <= timeoutMillis
    }

    override fun isShowing(): Boolean {
        return imeHeight > 0
    }

    override fun getOverlapHeight(): Int {
        // Example: imeHeight 800 and navBarHeight 120 give 800; a hidden keyboard at -1 gives 120.
        return imeHeight.coerceAtLeast(navBarHeight)
    }

    override fun getAnchorBottom(): Int {
        return screenVerticalHeight - getOverlapHeight()
    }

    fun reset() {
        screenOrientation = -1
        fullscreen = false
        navBarHeight = -1
        imeHeight = -1
        screenVerticalHeight = -1
        timestamp = -1
    }

    fun copyFrom(other: WinInsetsStatus) {
        screenOrientation = other.screenOrientation
        fullscreen = other.fullscreen
        navBarHeight = other.navBarHeight
        imeHeight = other.imeHeight
        screenVerticalHeight = other.screenVerticalHeight
        timestamp = other.timestamp
    }
}
