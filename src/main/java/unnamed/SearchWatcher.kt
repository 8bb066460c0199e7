package unnamed

import android.os.SystemClock
import android.text.Editable
import android.view.View
import android.widget.EditText

/**
 * TextWatcher for [editText].
 *
 * Semantics:
 *  - Every change stamps [lastChangeTime] via [SystemClock.elapsedRealtime].
 *  - After each change, the current text is passed to [listener] together with
 *    the view id of [editText], provided the listener approves that id.
 *  - [detach] drops all references and disables the watcher so future
 *    text-change callbacks become no-ops.
 */
class SearchWatcher(
    private var listener: InputFieldRegistry?,
    private var editText: EditText?,
) : ObservableTextWatcher() {

    companion object

    /** View id of [editText], taken at construction. */
    val initialId: Int? = editText?.id

    /** [SystemClock.elapsedRealtime] of the most recent [afterTextChanged] call. */
    var lastChangeTime: Long? = null
        private set

    var watching: Boolean = true
    private var disabled: Boolean = false

    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        // The timestamp is stamped even when the watcher is detached or not watching.
        lastChangeTime = SystemClock.elapsedRealtime()
        // The text is forwarded only when validId passes, including listener approval.
        val id = validId(checkListener = true) ?: return
        listener?.applyFocusState(InputFieldRegistry.Pack(id, s.toString()))
    }

    /** Returns [initialId] if this watcher may still act (not detached, still
     *  watching, and the id is set and not -1), or null otherwise.
     *  If [checkListener] is true, also requires [listener] to approve the id. */
    fun validId(checkListener: Boolean): Int? {
        if (disabled || !watching) return null
        val id = initialId ?: return null
        if (id == View.NO_ID) return null
        if (checkListener) {
            val safe = listener?.isSafeToRemoveFocus(id) ?: return null
            if (!safe) return null
        }
        return id
    }

    /** Detach this watcher: remove it from [editText]'s TextWatcher list,
     *  hand it to [listener], null-out all refs, mark [disabled], and stop
     *  tracking text changes. Returns `true` if the watcher was previously
     *  active; `false` if it was already disabled. */
    fun detach(): Boolean {
        // Calling detach twice is harmless. The second call returns false, and the cleared refs
        // turn the remaining calls into no-ops.
        val wasActive = !disabled
        disabled = true
        watching = false
        editText?.removeTextChangedListener(this)
        editText?.let { setValidator(it, null) }
        listener?.keepOnlyTextWatcher(this)
        listener = null
        editText = null
        return wasActive
    }

    /** Current text of [editText] paired with its id, or `null` if the
     *  watcher is no longer valid. Does not ask [listener] for approval. */
    val currentSnapshot: InputFieldRegistry.Pack?
        get() {
            val id = validId(checkListener = false) ?: return null
            // Returns null after detach, because editText has been cleared.
            val text = editText?.text?.toString() ?: return null
            return InputFieldRegistry.Pack(id, text)
        }
}
