/*
 * Holds one search match: the matched text, its absolute start and length, and the segment of text
 * around it along with the segment's own start. The shift value moves the reported start and end
 * without changing the stored start, and shift takes part in equality and hashing. getSpannedText
 * highlights the match inside its segment and caches the result, and that cache is left out of
 * equals, hashCode and toString.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import java.io.Serializable

class FoundText(val matched: String, private val start: Int, val length: Int, private val segment: String, private val segmentStart: Int, var shift: Int = 0) : Serializable {

    private var cachedText: CharSequence? = null

    fun getEnd(): Int {
        return getShiftedStart() + this.length
    }

    fun getShiftedStart(): Int {
        return this.start + this.shift
    }

    /**
     * This is the match's position inside the segment, and shift is ignored. For example, a start
     * of 120 with a segmentStart of 100 gives 20.
     */
    fun getRelativeStart(): Int {
        return this.start - this.segmentStart
    }

    /**
     * The first color used is cached, so later calls with a different color still return the first
     * highlight.
     */
    fun getSpannedText(color: Int): CharSequence {
        var charSequence = this.cachedText
        if (charSequence == null) {
            charSequence = buildSpannedText(color)
            this.cachedText = charSequence
        }
        return charSequence
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FoundText) {
            return false
        }
        val foundText = other
        if (this.matched != foundText.matched) {
            return false
        }
        if (this.start != foundText.start) {
            return false
        }
        if (this.length != foundText.length) {
            return false
        }
        if (this.segment != foundText.segment) {
            return false
        }
        if (this.segmentStart != foundText.segmentStart) {
            return false
        }
        return this.shift == foundText.shift
    }

    private fun buildSpannedText(color: Int): CharSequence {
        val spannableStringBuilder = SpannableStringBuilder(segment)
        val start = getRelativeStart()
        val end =
            RangeUtils2.minInt(this.length + start, spannableStringBuilder.length)
        // A match that begins before the segment, or an empty range, returns the segment with no
        // highlight.
        if (start < 0 || start >= end) {
            return spannableStringBuilder
        }
        if (end > spannableStringBuilder.length) {
            return spannableStringBuilder
        }
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not highlighted.
        spannableStringBuilder.setSpan(
            BackgroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    override fun hashCode(): Int {
        return (((((((((this.matched.hashCode() * 31) + Integer.hashCode(
            this.start
        ))
        * 31) + Integer.hashCode(
            this.length
        ))
        * 31) + this.segment.hashCode())
        * 31) + Integer.hashCode(
            this.segmentStart
        ))
        * 31) + Integer.hashCode(this.shift)
    }

    override fun toString(): String {
        return "FoundText(matched=" + this.matched + ", start=" + this.start + ", length=" + this.length + ", segment=" + this.segment + ", segmentStart=" + this.segmentStart + ", shift=" + this.shift + ")"
    }
}
