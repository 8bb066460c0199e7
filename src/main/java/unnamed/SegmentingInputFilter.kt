package unnamed

import android.text.InputFilter
import android.text.Spanned

/**
 * An [InputFilter] that keeps characters matched by [rules] and hands the remaining characters to [emit].
 *
 * Behaviour:
 * - Matched characters are appended to the result directly.
 * - When [isEnabled] returns true, consecutive unmatched characters are emitted together as one segment.
 * - Otherwise each unmatched character is emitted on its own.
 */
public open class SegmentingInputFilter(private val rules: CharRuleSet) : InputFilter {

    /**
     * Buffers are reused across calls without synchronization, so one instance must not segment
     * concurrently.
     */
    private val builder: StringBuilder by lazy(LazyThreadSafetyMode.NONE) { StringBuilder() }
    private val segment: StringBuilder by lazy(LazyThreadSafetyMode.NONE) { StringBuilder() }
    private var enabled: Boolean = true

    public var onSegment: ((StringBuilder, CharSequence) -> Unit)? = null

    public open fun isEnabled(): Boolean {
        return enabled
    }

    public fun isFiltered(c: Char): Boolean {
        return rules.matches(c)
    }

    public fun segment(source: CharSequence): CharSequence {
        val length = source.length
        if (length == 0) {
            // Empty input yields an empty string and emits nothing.
            return ""
        }

        builder.clear()
        segment.clear()

        // Holds whether the current character matches; the next character is checked ahead so a
        // run ends when a match follows or the input ends.
        var isFiltered = isFiltered(source[0])
        for (i in 0 until length) {
            val _i = i + 1
            val _isFiltered = _i < length && isFiltered(source[_i])
            val current = source[i]
            if (isFiltered) {
                builder.append(current)
            } else if (isEnabled()) {
                segment.append(current)
                if (_isFiltered || _i == length) {
                    // The container is passed so emitted text lands after matched characters
                    // already appended. With grouping on, "a--b" where only '-' is unmatched
                    // appends 'a', emits "--" once, then appends 'b'.
                    emit(builder, segment.toString())
                    segment.clear()
                }
            } else {
                segment.append(current)
                emit(builder, segment.toString())
                segment.clear()
            }
            isFiltered = _isFiltered
        }

        return builder.toString()
    }

    public open fun emit(container: StringBuilder, segment: CharSequence) {
        onSegment?.invoke(container, segment)
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Uses the source itself when the whole range is covered.
        val removed = if (start == 0 && source.length == end) source else source.subSequence(start, end)

        // Short input accepted as a whole by the rules passes unchanged.
        val shortThreshold = 16
        if (removed.length <= shortThreshold && rules.matchesAll(removed)) return null

        // The returned text replaces the inserted range; dest is not consulted.
        return segment(removed)
    }

    public companion object

}
