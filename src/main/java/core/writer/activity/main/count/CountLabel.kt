/*
 * Shows a value in a StatusBanner anchored to a view. draw creates the banner on first use, lets
 * the filter fill or reject its text view for the value, then positions it at the given point with
 * padding as the vertical offset. The companion formats a date, a label and a grouped number into
 * a text view, reusing a builder and a color span cached in the view's tags.
 */
package core.writer.activity.main.count

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import core.kit.CoreApp
import unnamed.DateTimeLocationHolder
import unnamed.NumberFormats
import unnamed.ResourceIds11
import unnamed.StatusBanner

class CountLabel(
    private val view: View,
    private val filter: (TextView, Int) -> Boolean,
) {
    private var builder: StatusBanner? = null
    var padding: Int = 0

    fun obtainBuilder(): StatusBanner {
        return builder ?: StatusBanner().apply {
            getTextView(CoreApp.context).setTypeface(Typeface.DEFAULT_BOLD)
            builder = this
        }
    }

    fun peekBuilder(): StatusBanner? = builder

    fun draw(data: Int, x: Float, y: Float) {
        val builder = obtainBuilder()
        // A false result from the filter skips positioning and showing, so the banner stays as it
        // was.
        if (!filter.invoke(builder.getTextView(CoreApp.context), data)) {
            return
        }
        with(builder.positioner()) {
            offsetY = padding
            // Coordinates are truncated toward zero, so an x of 12.9 becomes 12.
            setOffset(x.toInt(), y.toInt())
        }
        builder.showAtAnchor(view)
    }

    companion object Formatter2 {
        fun bind(textView: TextView, timestamp: Long, label: String, count: Float, color: Int) {
            val date = DateTimeLocationHolder.SHARED.provide().formatHelper().format("yyyy-MM-dd", timestamp)
            val text = "$date\n$label "
            // The builder and span are cached in tags, so repeated binds reuse them. Once cached,
            // the span keeps the color of the first bind, and later color arguments have no
            // effect.
            val builder = textView.getTag(ResourceIds11.builderKey)
                ?.let { it as SpannableStringBuilder }
                ?: SpannableStringBuilder().apply { textView.setTag(ResourceIds11.builderKey, this) }
            val span = textView.getTag(ResourceIds11.spanKey)?.let { it as ForegroundColorSpan }
                ?: ForegroundColorSpan(color).apply { textView.setTag(ResourceIds11.spanKey, this) }
            with(builder) {
                clear()
                clearSpans()
                append(text)
                // count is truncated to Long before grouping, so 1234.7 is formatted as 1234.
                append(NumberFormats.formatGroupedDigits(count.toLong(), false), span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.setText(builder)
        }
    }
}
