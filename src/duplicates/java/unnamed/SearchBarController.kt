package unnamed

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Find and replace over the editor text; all matching ignores case. moreButton goes back,
 * emojiButton goes forward, submitButton replaces and voiceButton searches from the start.
 */
class SearchBarController(
    private val editor: UndoBarFragment,
    private val ui: FormLayoutBinding
) : TextView.OnEditorActionListener, View.OnClickListener {

    init {
        ui.moreButton.setOnClickListener(this)
        ui.emojiButton.setOnClickListener(this)
        ui.submitButton.setOnClickListener(this)
        ui.voiceButton.setOnClickListener(this)
        ui.titleInput.setOnEditorActionListener(this)
    }

    fun currentQuery(): String? {
        // Blank input yields null, and every search then does nothing.
        return ui.titleInput.text?.toString().orEmpty().takeIf { it.isNotEmpty() }
    }

    private fun findFromStart(showNotification: Boolean = true) {
        val query = currentQuery() ?: return
        // Searches forward from the selection first without a message. Only when nothing follows
        // does it wrap to the beginning, and only then may the no-match message show.
        if (findNext(showNotification = false, query = query)) return

        val content = editor.editor.textOpt
        val index = content.findIndex(query, ignoreCase = true)
        selectMatch(index, query, showNotification)
    }

    private fun findNext(
        showNotification: Boolean = true,
        query: String? = currentQuery(),
    ): Boolean {
        query ?: return false

        val cursor = editor.editor.cursorOpt
        val content = editor.editor.textOpt
        val selectionEnd = cursor.selectionEnd()
        // Starting at the selection end skips the match that is currently selected.
        val index = content.indexOf(query, selectionEnd, true)

        if (selectMatch(index, query, showNotification)) return true

        val selectionStart = cursor.selectionStart()
        // With no further match, a selection that is itself a match is collapsed and selected
        // again.
        if (selectionEnd > selectionStart &&
            content.textMatches(selectionStart, selectionEnd, query, true)
        ) {
            cursor.select(selectionStart, selectionStart, true)
            cursor.select(selectionStart, selectionEnd, true)
        }
        return false
    }

    private fun findPrevious(
        showNotification: Boolean = true,
        query: String? = currentQuery(),
    ): Boolean {
        query ?: return false

        val cursor = editor.editor.cursorOpt
        val content = editor.editor.textOpt
        val selectionStart = cursor.selectionStart()
        // Starting one before selectionStart keeps the match at the cursor from being found again.
        val index = content.lastIndexOf(query, selectionStart - 1, true)

        if (selectMatch(index, query, showNotification)) return true

        val selectionEnd = cursor.selectionEnd()
        if (selectionEnd > selectionStart &&
            content.textMatches(selectionStart, selectionEnd, query, true)
        ) {
            cursor.select(selectionStart, selectionStart, true)
            cursor.select(selectionStart, selectionEnd, true)
        }

        return false
    }

    private fun replaceSelected() {
        val query = currentQuery() ?: return
        val cursor = editor.editor.cursorOpt
        val selectionStart = cursor.selectionStart()
        val selectionEnd = cursor.selectionEnd()
        val content = editor.editor.textOpt

        val hasSelection = selectionEnd > selectionStart &&
            content.textMatches(selectionStart, selectionEnd, query, true)

        // A selection that is not a match is not replaced; the first match is selected instead.
        if (!hasSelection) {
            findFromStart()
            return
        }

        // When the cursor reports no selection, the range is only reselected, and the replacement
        // waits for the next press.
        if (!cursor.hasSelection()) {
            cursor.select(selectionStart, selectionStart, true)
            cursor.select(selectionStart, selectionEnd, true)
            return
        }

        val replacement = ui.messageInput.text.toString()
        content.replaceText(selectionStart, selectionEnd, replacement)

        LocaleResourceCache.getCurrentResources().showMessage(R.string.replaced)

        // After replacing, the next match is selected without a not-found message.
        findFromStart(showNotification = false)
        return
    }


    private fun selectMatch(matchIndex: Int, query: String, showNotFoundToast: Boolean): Boolean {
        if (matchIndex < 0) {
            if (showNotFoundToast) {
                LocaleResourceCache.getCurrentResources().showMessage(R.string.no_match)
            }
            return false
        }

        val cursor = editor.editor.cursorOpt
        // The selection end is exclusive: a match at 4 for "abc" selects 4 to 7.
        val end = matchIndex + query.length
        cursor.select(matchIndex, end, true)
        return true
    }

    override fun onClick(view: View) {
        if (view == ui.moreButton) {
            findPrevious()
        } else if (view == ui.emojiButton) {
            findNext()
        } else if (view == ui.submitButton) {
            replaceSelected()
        } else if (view == ui.voiceButton) {
            findFromStart()
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            findFromStart()
        }
        // Returns true for every action, so the editor action is always consumed.
        return true
    }

    companion object
}
