/*
 * Splits text into lines at \n, \r or \r\n, leaving the separators out. hasNext finds the next
 * boundary lazily and caches it through state: 0 means not yet searched, 1 means ready, 2 means
 * done. For example "a\r\nb" yields "a", with position moving to 3, then "b". A trailing separator
 * yields a final empty line, and empty text yields one empty string.
 */
package unnamed

/**
 * An iterator over the lines of a [CharSequence].
 */
class LineIterator(private val text: CharSequence): Iterator<String> {
    private var state = 0
    private var separatorLength = 0
    private var position = 0
    private var matchStart = 0

    public override fun next(): String {
        if (!hasNext())
            throw NoSuchElementException()
        state = 0
        val result = text.substring(position, matchStart).toString()
        position = matchStart + separatorLength
        return result
    }

    public override fun hasNext(): Boolean {
        return when (state) {
            0 -> calcNext()
            1 -> true
            else -> /* 2 */ false
        }
    }

    private fun calcNext(): Boolean {
        // A negative length is set once the last line is returned, which ends iteration.
        if (separatorLength < 0) {
            state = 2
            return false
        }
        var index = position

        while (index < text.length) {
            val c0 = text[index]
            if (c0 == '\n' || c0 == '\r') {
                val c1 = index + 1
                separatorLength = if (c0 == '\r' && (c1 < text.length) && text[c1] == '\n') 2 else 1
                matchStart = index
                state = 1
                return true
            }
            index++
        }
        matchStart = text.length
        // -1 marks the last line, which runs to the end of the text with no separator.
        separatorLength = -1
        state = 1
        return true
    }

    companion object
}
