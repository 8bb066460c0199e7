package unnamed

import java.util.concurrent.atomic.AtomicInteger

/**
 * The rules of one render request. It splits a text into its lines and has each rule mark them;
 * a line whose text is unchanged since the last render keeps the marks found then.
 */
class SpanSet(val request: RenderRequest) {
    private val rules: List<SpanChangeListener<*>> =
        if (request.syntax) listOf(MarkdownHeadingRule(), ThematicBreakPlugin(), StarDelimiterProcessor(), TildeSpec(), UnderscoreRule(), StyledRenderer()) else emptyList()
    private var cache = HashMap<String, ParagraphSegment>()

    /** The lines that hold marks, each with its range in text (last index inclusive). */
    fun buildSegments(revision: Int, text: String, config: MarkdownConfig): List<Pair<IntRange, ParagraphSegment>> {
        val seen = HashMap<String, ParagraphSegment>()
        val result = ArrayList<Pair<IntRange, ParagraphSegment>>()
        var start = 0
        while (start < text.length) {
            var end = start
            while (end < text.length && text[end] != '\n' && text[end] != '\r') end++
            if (end > start) {
                val line = text.substring(start, end)
                val segment = seen[line] ?: cache[line] ?: parse(text, start, end, config)
                seen[line] = segment
                if (segment.marks.isNotEmpty()) result.add(IntRange(start, end - 1) to segment)
            }
            start = end + 1
        }
        cache = seen
        return result
    }

    private fun parse(text: String, start: Int, end: Int, config: MarkdownConfig): ParagraphSegment {
        val marks = ArrayList<ParagraphMark<*>>()
        for (rule in rules) {
            collect(rule, text, start, end, config, marks)
        }
        return ParagraphSegment(text.substring(start, end).hashCode(), end - start, marks, AtomicInteger())
    }

    private fun <T> collect(rule: SpanChangeListener<T>, text: String, start: Int, end: Int, config: MarkdownConfig, marks: MutableList<ParagraphMark<*>>) {
        val found = ArrayList<ParagraphMark<T>>()
        // The second list is a copy of the marks the rules before it found on this line.
        @Suppress("UNCHECKED_CAST")
        rule.onSpansChanged(text, start, end, config, found, ArrayList(marks) as MutableList<ParagraphMark<T>>)
        marks.addAll(found)
    }

    /** Drops the marks kept for unchanged lines; the renderer calls it when the request changes. */
    fun release() {
        cache.clear()
    }
}
