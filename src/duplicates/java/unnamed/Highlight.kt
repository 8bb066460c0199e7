/*
 * Holds a spannable text builder together with a mutable list of background color spans.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan

data class Highlight(
	val builder: SpannableStringBuilder = SpannableStringBuilder(),
	val spans: MutableList<BackgroundColorSpan> = mutableListOf()
)
