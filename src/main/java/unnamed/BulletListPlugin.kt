/*
 * Turns the list action into text edits through the fragment's textOpt. Each callback first runs
 * the superclass handler, then either inserts a "- " prefix (at the cursor, at a range start or
 * one past it) or wraps a span in newlines. For a range that already starts with a bullet, the
 * prefix is removed instead, so that callback works as a toggle.
 */
package unnamed

class BulletListPlugin : TextOptionChangeHandler() {

    override val interactionView: ActionType = ActionType.LIST

    override fun onRangeChanged(
        manager: UndoBarFragment,
        state: Boolean,
        start: Int,
        end: Int
    ) {
        super.onRangeChanged(manager, state, start, end)
        val text = manager.getEvents().textOpt.textBetween(start, end)
        // Stops when the range text is null or empty, or when a bullet was just stripped; only
        // text with no leading dash gets a new prefix.
        if (stripBulletMatch(manager, state, start, end, text)) return
        manager.getEvents().textOpt.insertText(start, "- ")
    }

    override fun onSpanChanged(
        manager: UndoBarFragment,
        state: Boolean,
        start: Int,
        end: Int
    ) {
        super.onSpanChanged(manager, state, start, end)
        // The trailing newline goes in first at end, so the later insert at start does not shift
        // the end offset.
        manager.getEvents().textOpt.insertText(end, "\n")
        manager.getEvents().textOpt.insertText(start, "\n- ")
    }

    override fun onVisibilityChanged(manager: UndoBarFragment, state: Boolean) {
        super.onVisibilityChanged(manager, state)
        manager.getEvents().textOpt.insertAtCursor("- ")
    }

    override fun onBoundsChanged(
        manager: UndoBarFragment,
        state: Boolean,
        start: Int,
        end: Int
    ) {
        super.onBoundsChanged(manager, state, start, end)
        manager.getEvents().textOpt.insertText(start + 1, "- ")
    }

    // Removes an existing bullet prefix; returns true when no new bullet should be inserted.
    private fun stripBulletMatch(
        manager: UndoBarFragment,
        state: Boolean,
        start: Int,
        end: Int,
        text: CharSequence?
    ): Boolean {
        if (text.isNullOrEmpty()) return true
        // The pattern is anchored at the start of the range text, so "  - item" matches "  - " and
        // four characters are deleted from start.
        val match = bulletPattern.find(text) ?: return false
        val prefix = match.value
        manager.getEvents().textOpt.deleteRange(start, start + prefix.length)
        return true
    }

    override fun onToggled(manager: UndoBarFragment, state: Boolean) {
        super.onToggled(manager, state)
        manager.getEvents().textOpt.insertAtCursor("- ")
    }

    companion object {
        private val bulletPattern: Regex by lazy(LazyThreadSafetyMode.NONE) { Regex("^\\s*-\\s*") }
    }
}
