package unnamed

internal class TaskListRule : TextOptionChangeHandler() {

    override val interactionView: ActionType = ActionType.TASK_LIST

    /**
     * The "- [ ] " prefix is inserted only when toggleCheckbox changed nothing.
     */
    override fun onRangeChanged(aa: UndoBarFragment, z: Boolean, i: Int, i1: Int) {
        super.onRangeChanged(aa, z, i, i1)
        val data = aa.getEvents().textOpt.textBetween(i, i1)
        val toggled = toggleCheckbox(aa, z, i, data)

        if (toggled) {
            return
        }

        aa.getEvents().textOpt.insertText(i, "- [ ] ")
    }

    override fun onSpanChanged(aa: UndoBarFragment, z: Boolean, i: Int, i1: Int) {
        super.onSpanChanged(aa, z, i, i1)
        // The end is inserted first so that offset i stays valid. Inserting at i first would shift
        // i1.
        aa.getEvents().textOpt.insertText(i1, "\n")
        aa.getEvents().textOpt.insertText(i, "\n- [ ] ")
    }

    override fun onVisibilityChanged(aa: UndoBarFragment, z: Boolean) {
        super.onVisibilityChanged(aa, z)
        aa.getEvents().textOpt.insertAtCursor("- [ ] ")
    }

    override fun onBoundsChanged(aa: UndoBarFragment, z: Boolean, i: Int, i1: Int) {
        super.onBoundsChanged(aa, z, i, i1)
        aa.getEvents().textOpt.insertText(i + 1, "- [ ] ")
    }

    /**
     * An empty or null range counts as handled. When z is true, an existing checkbox is flipped.
     * When z is false, the matched prefix is removed. The method returns false only when there is
     * nothing to act on.
     */
    private fun toggleCheckbox(aa: UndoBarFragment, z: Boolean, i: Int, sequence: CharSequence?): Boolean {
        val data = sequence
        if (data == null || data.length == 0) {
            return true
        }

        val ti = getTaskRegex().find(data, 0)
        val cbn = ti?.value

        if (!z || cbn == null || cbn.isEmpty()) {
            if (!z && cbn != null && cbn.isNotEmpty()) {
                aa.getEvents().textOpt.deleteRange(i, i + cbn.length)
                return true
            }
            return false
        }

        if (cbn.contains("x") || cbn.contains("X")) {
            // The match is anchored at the start of the range and includes surrounding whitespace.
            // So "  - [x]  " (9 chars) is replaced by exactly "- [ ] ".
            aa.getEvents().textOpt.replaceRange(i, cbn.length + i, "- [ ] ")
        } else {
            aa.getEvents().textOpt.replaceRange(i, cbn.length + i, "- [x] ")
        }
        return true
    }

    override fun onToggled(aa: UndoBarFragment, z: Boolean) {
        super.onToggled(aa, z)
        aa.getEvents().textOpt.insertAtCursor("- [ ] ")
    }

    private companion object {
        /**
         * Compiled on first use without synchronization.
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
