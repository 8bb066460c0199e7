/*
 * A strikethrough span that keeps its delimiter token and maps CounterController's count and index
 * onto its own start and end, both -1 until set.
 */
package unnamed

import android.text.style.StrikethroughSpan

class StyledStrikethroughSpan(
    private val source: DelimiterToken<*>,
    private var start: Int = -1,
    private var end: Int = -1
) : StrikethroughSpan(), CounterController {

    override var count: Int
        get() = start
        set(value) { start = value }

    override var index: Int
        get() = end
        set(value) { end = value }

    override fun getController(): DelimiterToken<*> = source
}
