/*
 * Records where a popup's anchor sits on screen and derives how much of the screen lies below it.
 * The anchor bottom is anchorRawY plus anchorHeight, and the overlap is the screen height minus
 * that bottom. The popup counts as showing only when the overlap exceeds the navigation-bar
 * height.
 */
package unnamed

import android.os.SystemClock

internal data class PopHeightStatus(
    var screenOrientation: Int = -1,
    var fullscreen: Boolean = false,
    var navBarHeight: Int = -1,
    var screenVerticalHeight : Int = -1,
    var anchorRawY: Int = -1,
    var anchorHeight: Int = -1
) : ViewState {

    var timestamp: Long = -1L

    override fun isRecent(timeoutMillis: Long): Boolean {
        return SystemClock.elapsedRealtime() - timestamp <= timeoutMillis
    }

    /**
     * Example: screen 2000 with the anchor at 1100 and height 100 leaves 800 below the anchor,
     * which is more than a 120 bar, so this returns true.
     */
    override fun isShowing(): Boolean = getOverlapHeight() > navBarHeight

    override fun getAnchorBottom(): Int {
        return anchorRawY + anchorHeight
    }

    override fun getOverlapHeight(): Int {
        return screenVerticalHeight - getAnchorBottom()
    }

    fun reset() {
        screenOrientation = -1
        fullscreen = false
        navBarHeight = -1
        screenVerticalHeight = -1
        anchorRawY = -1
        anchorHeight = -1
        timestamp = -1
    }

    fun copyFrom(other: PopHeightStatus) {
        screenOrientation = other.screenOrientation
        fullscreen = other.fullscreen
        navBarHeight = other.navBarHeight
        screenVerticalHeight = other.screenVerticalHeight
        anchorRawY = other.anchorRawY
        anchorHeight = other.anchorHeight
        timestamp = other.timestamp
    }
}
