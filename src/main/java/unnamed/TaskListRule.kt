/*
 * Inserts and toggles Markdown task-list prefixes ("- [ ] ", "- [x] ") through the fragment's
 * `textOpt`, with one way of inserting for each kind of edit event. On a range change it reads the
 * selected text. If that text starts with a checkbox prefix, the prefix is flipped, or removed
 * when `z` is false; otherwise a fresh unchecked prefix is inserted at `start`. Span changes wrap
 * the range in newlines, the visibility and toggle events insert at the cursor, and bounds changes
 * insert one character after `start`.
 */
package unnamed

internal class TaskListRule : TextOptionChangeHandler() {

    override val interactionView: ActionType = ActionType.TASK_LIST

    override fun onRangeChanged(fragment: UndoBarFragment, z: Boolean, start: Int, end: Int) {
        super.onRangeChanged(fragment, z, start, end)
        val data = fragment.getEvents().textOpt.textBetween(start, end)
        // True also for null or empty text, so an empty selection inserts nothing.
        val toggled = toggleCheckbox(fragment, z, start, data)

        if (toggled) {
            return
        }

        fragment.getEvents().textOpt.insertText(start, "- [ ] ")
    }

    override fun onSpanChanged(fragment: UndoBarFragment, z: Boolean, start: Int, end: Int) {
        super.onSpanChanged(fragment, z, start, end)
        // The end is inserted first so that offset start stays valid. Inserting at start first would shift
        // end.
        fragment.getEvents().textOpt.insertText(end, "\n")
        fragment.getEvents().textOpt.insertText(start, "\n- [ ] ")
    }

    override fun onVisibilityChanged(fragment: UndoBarFragment, z: Boolean) {
        super.onVisibilityChanged(fragment, z)
        fragment.getEvents().textOpt.insertAtCursor("- [ ] ")
    }

    override fun onBoundsChanged(fragment: UndoBarFragment, z: Boolean, start: Int, end: Int) {
        super.onBoundsChanged(fragment, z, start, end)
        // E.g. start 10 puts the prefix at offset 11.
        fragment.getEvents().textOpt.insertText(start + 1, "- [ ] ")
    }

    private fun toggleCheckbox(fragment: UndoBarFragment, z: Boolean, start: Int, sequence: CharSequence?): Boolean {
        val data = sequence
        if (data == null || data.length == 0) {
            return true
        }

        // The pattern is anchored with "^", so any match begins at offset 0 of `data`, which is
        // `start` in the text, and that is what the delete and replace offsets below rely on.
        val ti = getTaskRegex().find(data, 0)
        val cbn = ti?.value

        // Example: z true and data "- [ ] buy" match "- [ ] " (6 chars), so start..start+6 becomes
        // "- [x] ". With z false a match is deleted; with no match, false lets the caller insert a
        // new prefix.
        if (!z || cbn == null || cbn.isEmpty()) {
            if (!z && cbn != null && cbn.isNotEmpty()) {
                fragment.getEvents().textOpt.deleteRange(start, start + cbn.length)
                return true
            }
            return false
        }

        // A checked box, in either case of x, is reset to unchecked.
        if (cbn.contains("x") || cbn.contains("X")) {
            fragment.getEvents().textOpt.replaceRange(start, cbn.length + start, "- [ ] ")
        } else {
            fragment.getEvents().textOpt.replaceRange(start, cbn.length + start, "- [x] ")
        }
        return true
    }

    override fun onToggled(fragment: UndoBarFragment, z: Boolean) {
        super.onToggled(fragment, z)
        fragment.getEvents().textOpt.insertAtCursor("- [ ] ")
    }

    private companion object {
        /**
         * Compiled on first use, with no synchronization between threads.
         */
        val taskRegex: kotlin.Lazy<Regex> = lazy(LazyThreadSafetyMode.NONE, ::createTaskRegex)

        fun createTaskRegex(): Regex {
            return Regex("^\\s*-\\s*\\[[\\sxX]\\]\\s*")
        }

        private fun getTaskRegex(): Regex {
            return taskRegex.value
        }
    }
}
