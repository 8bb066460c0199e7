/*
 * Maps a slide offset to a horizontal position for the slide view using two thresholds. It
 * refreshes the view's listener whenever the offset lies outside the middle band.
 */
package unnamed

import android.graphics.RectF

internal class SlideOffsetBehavior(parent: SlideParent) : BaseSlideBehavior(parent) {
    override fun getOffset(offset: Float, parentRect: RectF): Float {
        val targetBound = slideView.layoutParams.width
        // With a view width of 300 and a parent width of 1000, offset 0.3 gives -1000, 0.7 gives
        // 300, and 0.5 gives (300 - 1000) / 2 = -350.
        return when {
            offset <= EXPANDED_BOUND -> -parentRect.width()
            offset >= REDUCED_BOUND -> targetBound.toFloat()
            else -> (targetBound - parentRect.width()) / SCALE_FACTOR
        }
    }

    override fun onOffsetChanged(offset: Float) {
        super.onOffsetChanged(offset)
        
        if (offset <= EXPANDED_BOUND || offset >= REDUCED_BOUND) {
            slideView.listener?.refresh()
        }
    }

    companion object {
        private const val SCALE_FACTOR = 2f
        private const val EXPANDED_BOUND = 0.4f
        private const val REDUCED_BOUND = 0.6f
    }
}
