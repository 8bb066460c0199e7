package unnamed

import android.view.View

/**
 * Normalizes the text of the editor: leading whitespace and blank lines are
 * dropped, whitespace runs are collapsed, line breaks are replaced by the
 * configured separator and every line gets the configured prefix unless it
 * starts a construct that has to stay untouched.
 */
class WrapTextAction : ViewInteractionHandler() {

    override val interactionView = ActionType.COMPOSE

    override fun canInteract(
        fragment: UndoBarFragment,
        view: View,
    ): Boolean {
        // The messages are shown on every check, before the parent class decides the result.
        ComponentRegistry.show(
            fragment.activity, intArrayOf(
                StringIds.primaryMessage, StringIds.secondaryMessage
            )
        )

        return super.canInteract(fragment, view)
    }

    override fun handleInteraction(
        fragment: UndoBarFragment,
        view: View,
    ) {
        val wrapped = wrapText(
            fragment.events.textOpt.text,
            MmkvConfigStore.getImportValue().composeNewLineMode,
            MmkvConfigStore.getImportValue().composePaddingMode,
            MmkvConfigStore.getImportValue().isComposeSkipMarkdownLine
        )
        fragment.events.textOpt.replaceText(wrapped)
    }

    companion object {
        fun wrapText(
            text: CharSequence,
            targetLineLength: NewLineMode,
            prefixSelector: PaddingMode,
            respectUnbreakable: Boolean,
        ): CharSequence {
            // Starts at the first character the span formatter matches, so leading unmatched
            // characters are never copied.
            var start = indexOfWordBreak(text, 0)

            // no content at all
            if (start == -1)
                return ""

            // For 1000 input characters the buffer starts at 1100 and still grows if the prefixes
            // need more.
            val textLength = text.length

            // Allocate output with a little extra room for prefixes.
            val out = StringBuilder((textLength * 1.10f).toInt())

            val prefix = prefixSelector.getPrefix()
            val newline = targetLineLength.getSeparator()

            appendPrefix(out, prefix, text, start, respectUnbreakable)

            var lastEmittedLeadingEdge = false

            // A run of unmatched characters is reduced to its first one. Any mix of line breaks
            // and unmatched characters up to the next matched one becomes a single separator, so
            // blank lines vanish.
            while (start < textLength) {
                val c = text[start]
                when (c) {
                    '\r',
                    '\n', -> {
                        // Drop soft wraps and collapse newlines to a single boundary.
                        start = indexOfWordBreak(text, start)
                        if (start < 0) break // only whitespace remains
                        out.append(newline)
                        appendPrefix(
                            out,
                            prefix,
                            text,
                            start,
                            respectUnbreakable
                        )
                        lastEmittedLeadingEdge = true  /* already added prefix */
                    }

                    else -> {
                        if (PunctuationRules.INSTANCE.negatedSymbolsFilter.matches(c)) {
                            out.append(c)
                            lastEmittedLeadingEdge = false
                        } /* drop other control/whitespace */ else if (!lastEmittedLeadingEdge) {
                            out.append(c)
                            lastEmittedLeadingEdge = true
                        }
                        start++
                    }
                }
            }

            return out
        }

        fun appendPrefix(
            out: StringBuilder,
            prefix: String,
            text: CharSequence,
            start: Int,
            respectUnbreakable: Boolean,
        ) {
            if (respectUnbreakable) {
                var end = indexOfLineEnd(text, start) // end of this input line
                if (end < 0) end = text.length // parse through end
                // An empty line, where end equals start, still gets the prefix.
                if (end > start && isUnbreakable(text, start, end)) {
                    return
                }
            }
            out.append(prefix)
        }

        fun isUnbreakable(
            s: CharSequence,
            start: Int,
            end: Int,
        ): Boolean {
            // The rules are tried in order, and the first that matches leaves the line without a
            // prefix.
            if (ThematicBreakPlugin.Companion().isRule(
                    s, start, end
                )
            ) return true

            if (MarkdownHeadingRule.startsHeading(s, start, end)) return true

            // A line that starts with an image link also counts as unbreakable.
            if (LinkRule.scanner.findElement(
                    s, start, end
                ) == start
            ) return true

            if (ListItemMatcher.isListItemStart(s, start, end)) return true

            return false
        }


        /**
         * Index of the first character at or after [start] matched by the
         * span formatter, or -1 if there is none.
         */
        fun indexOfWordBreak(
            text: CharSequence,
            start: Int,
        ): Int {
            for (i in start until text.length) {
                val c = text[i]
                if (PunctuationRules.INSTANCE.negatedSymbolsFilter.matches(c)) return i
            }
            return -1
        }

        /**
         * Index of the first line break at or after [start], or -1 if not found.
         */
        fun indexOfLineEnd(
            text: CharSequence,
            start: Int,
        ): Int {
            for (i in start until text.length) {
                when (text[i]) {
                    '\r', '\n' -> return i
                    else -> {}
                }
            }
            return -1
        }
    }
}
