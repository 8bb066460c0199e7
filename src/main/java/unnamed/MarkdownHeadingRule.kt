/*
 * Detects '#' headings in a text range and records a ParagraphMark whose data is the heading
 * level. Later, createController turns that mark into a ProgressItem. The class serves as its own
 * rule group through getContentFactory.
 */
package unnamed

class MarkdownHeadingRule : ContentFactory<Int>, SpanChangeListener<Int>, InlineRuleGroup<Int> {

    private val selfRule: InlineRuleGroup<Int> = this

    override fun getContentFactory(): InlineRuleGroup<Int> {
        return selfRule
    }

    override fun onSpansChanged(text: CharSequence, start: Int, end: Int, config: MarkdownConfig, delimiters: MutableList<ParagraphMark<Int>>, removed: MutableList<ParagraphMark<Int>>) {
        val level = headingLevel(text, start, end)
        // A level of zero or below means the range is not a heading, so no mark is added.
        if (level <= 0) {
            return
        }

        delimiters.add(
            ParagraphMark(
            this,
            this,
            level,
            0,
            end - start,
        ))
    }

    override fun createController(renderer: MarkdownRenderer, config: MarkdownConfig, token: ParagraphMark<Int>, contentRange: IntRange): CounterController {
        // token.data carries the heading level recorded in onSpansChanged.
        return ProgressItem(token.data, token)
    }

    companion object {

        // Number of leading '#' characters when they are followed by a space, otherwise -1.
        fun headingLevel(text: CharSequence, start: Int, end: Int): Int {
            // A heading needs at least three characters: a '#', a space and one more character.
            if (end - start < 3) return -1
            var count = 0
            // Counts '#' characters from start with no upper limit, e.g. "## x" over 0..4 gives
            // count 2.
            for (i in start until end) {
                if (text[i] != '#') break
                count++
            }
            if (count <= 0) return -1
            val afterHashes = start + count
            // At least one character must follow the space, so "### " over 0..4 gives -1 because 3
            // + 1 >= 4.
            if (afterHashes + 1 >= end) return -1
            if (text.getOrNull(afterHashes) != ' ') return -1

            return count
        }

        fun startsHeading(text: CharSequence, start: Int, end: Int): Boolean {
            return headingLevel(text, start, end) > 0
        }
    }

}
