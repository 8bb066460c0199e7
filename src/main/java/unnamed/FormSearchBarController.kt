/*
 * Drives a find-and-replace bar over the editor text and cursor held by editor.events. The
 * constructor registers this object on four buttons and the title input; onClick maps moreButton
 * to findPrevious, emojiButton to findNext, submitButton to replaceSelected and voiceButton to
 * findFromStart. Searches ignore case, take their query from titleInput and report a hit by
 * selecting it through selectMatch, which can also show a no-match toast.
 */
package unnamed

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class FormSearchBarController(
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
        // Empty input yields null, which makes every search and replace return without acting.
        return ui.titleInput.text?.toString().orEmpty().takeIf { it.isNotEmpty() }
    }

    private fun findFromStart(showNotification: Boolean = true) {
        val query = currentQuery() ?: return
        // A match after the cursor wins, and only when none exists does the search wrap to index
        // 0. Example: query "foo" with the selection ending at 10 and the only match at 2 selects
        // 2 to 5.
        if (findNext(showNotification = false, query = query)) return

        val content = editor.events.textOpt
        val index = content.indexOf(query, 0, true)
        selectMatch(index, query, showNotification)
    }

    private fun findNext(
        showNotification: Boolean = true,
        query: String? = currentQuery(),
    ): Boolean {
        query ?: return false

        val cursor = editor.events.cursorOpt
        val content = editor.events.textOpt
        val selectionEnd = cursor.selectionEnd
        val index = content.indexOf(query, selectionEnd, true)

        if (selectMatch(index, query, showNotification)) return true

        val selectionStart = cursor.selectionStart
        // With no later match, a selection that already equals the query is collapsed and then set
        // again, which re-applies it without moving it.
        if (selectionEnd > selectionStart &&
            content.regionMatches(selectionStart, selectionEnd, query, true)
        ) {
            cursor.setSelectionRange(selectionStart, selectionStart, true)
            cursor.setSelectionRange(selectionStart, selectionEnd, true)
        }
        return false
    }

    private fun findPrevious(
        showNotification: Boolean = true,
        query: String? = currentQuery(),
    ): Boolean {
        query ?: return false

        val cursor = editor.events.cursorOpt
        val content = editor.events.textOpt
        val selectionStart = cursor.selectionStart
        val index = content.searchText(query, selectionStart - 1, true)

        if (selectMatch(index, query, showNotification)) return true

        val selectionEnd = cursor.selectionEnd
        if (selectionEnd > selectionStart &&
            content.regionMatches(selectionStart, selectionEnd, query, true)
        ) {
            cursor.setSelectionRange(selectionStart, selectionStart, true)
            cursor.setSelectionRange(selectionStart, selectionEnd, true)
        }

        return false
    }

    private fun replaceSelected() {
        val query = currentQuery() ?: return
        val cursor = editor.events.cursorOpt
        val selectionStart = cursor.selectionStart
        val selectionEnd = cursor.selectionEnd
        val content = editor.events.textOpt

        // Replacement happens only when the selected range matches the query, ignoring case;
        // otherwise the press just finds the first match.
        val hasSelection = selectionEnd > selectionStart &&
            content.regionMatches(selectionStart, selectionEnd, query, true)

        if (!hasSelection) {
            findFromStart()
            return
        }

        // If the range matches but the cursor reports no selection, the match is selected again
        // and nothing is replaced on this press.
        if (!cursor.hasSelection()) {
            cursor.setSelectionRange(selectionStart, selectionStart, true)
            cursor.setSelectionRange(selectionStart, selectionEnd, true)
            return
        }

        val replacement = ui.messageInput.text.toString()
        // After the range is replaced with messageInput's text, the next match is selected without
        // a toast, so each press replaces one match.
        content.replaceRange(selectionStart, selectionEnd, replacement)

        ResourceToaster.showToast(AppContext2.getContext(), ResourceIds10.textReplaced, null, 0, 6, null)

        findFromStart(showNotification = false)
        return
    }


    private fun selectMatch(matchIndex: Int, query: String, showNotFoundToast: Boolean): Boolean {
        if (matchIndex < 0) {
            if (showNotFoundToast) {
                ResourceToaster.showToast(AppContext2.getContext(), ResourceIds10.noMatchFound, null, 0, 6, null)
            }
            return false
        }

        val cursor = editor.events.cursorOpt
        // Example: a match at 5 for a 3-character query selects 5 to 8.
        val end = matchIndex + query.length
        cursor.setSelectionRange(matchIndex, end, true)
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
        // Returning true for every action, not only search, consumes them all.
        return true
    }

    companion object
}
