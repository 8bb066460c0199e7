/*
 * Records one text edit so it can be applied forward or backward to an EditorScreen. Each edit has
 * a before range and text, an after range and text, and a cursor position. applyNew replays the
 * edit as recorded. applyOld swaps the before and after sides. Both hand their values to the
 * shared applyChanges, which reaches the screen only through textOpt and cursorOpt. Every field is
 * nullable and mutable, and a missing piece skips the matching step.
 */
package unnamed

class TextEditState(
    var beforeText: CharSequence? = null,
    var beforeStart: Int? = null,
    var beforeEnd: Int? = null,
    var afterText: CharSequence? = null,
    var afterStart: Int? = null,
    var afterEnd: Int? = null,
    var cursor: Int? = null,
) {

    fun setBefore(text: CharSequence, start: Int, end: Int) {
        beforeText = text
        beforeStart = start
        beforeEnd = end
    }

    fun setAfter(text: CharSequence, start: Int, end: Int) {
        afterText = text
        afterStart = start
        afterEnd = end
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextEditState) return false
        if (beforeText != other.beforeText) return false
        if (beforeStart != other.beforeStart) return false
        if (beforeEnd != other.beforeEnd) return false
        if (afterText != other.afterText) return false
        if (afterStart != other.afterStart) return false
        if (afterEnd != other.afterEnd) return false
        // cursor takes part in equality and hashing even though neither apply method reads it.
        if (cursor != other.cursor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = beforeText?.hashCode() ?: 0
        result = 31 * result + (beforeStart?.hashCode() ?: 0)
        result = 31 * result + (beforeEnd?.hashCode() ?: 0)
        result = 31 * result + (afterText?.hashCode() ?: 0)
        result = 31 * result + (afterStart?.hashCode() ?: 0)
        result = 31 * result + (afterEnd?.hashCode() ?: 0)
        result = 31 * result + (cursor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = super.toString()

    /**
     * Passes the after side as the range to set and the before side as the replacement, which
     * undoes the recorded edit.
     */
    fun applyOld(v: EditorScreen, reverse: Boolean) {
        applyChanges(
            v,
            reverse,
            afterText,
            afterStart,
            afterEnd,
            beforeText,
            beforeStart,
            beforeEnd
        )
    }

    fun applyNew(v: EditorScreen, reverse: Boolean) {
        applyChanges(
            v,
            reverse,
            beforeText,
            beforeStart,
            beforeEnd,
            afterText,
            afterStart,
            afterEnd
        )
    }

    companion object {
        // Applies one side of the edit and moves the cursor to the end of the inserted text
        private fun applyChanges(
            v: EditorScreen, reverse: Boolean,
            beforeText: CharSequence?,
            beforeStart: Int?,
            beforeEnd: Int?,
            afterText: CharSequence?,
            afterStart: Int?,
            afterEnd: Int?,
        ) {
            // Stays -1 unless a step below picks a position, so the cursor is left alone when
            // neither step runs.
            var expected = -1
            if (beforeStart != null && beforeEnd != null) {
                v.textOpt.setRange(beforeStart, beforeEnd)
                // With no before text, only the range is set and the cursor goes to its start.
                if (beforeText == null) expected = beforeStart
            }
            val text = if (reverse) afterText?.toString() else afterText
            if (text != null && afterStart != null && afterEnd != null) {
                v.textOpt.replaceText(afterStart, text)
                // For example, afterStart 4 with text "abc" puts the cursor at 7, overriding any
                // position chosen above.
                expected = afterStart + text.length
            }
            if (expected >= 0) v.cursorOpt.setCursor(expected)
        }
    }

}
