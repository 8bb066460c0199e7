/*
 * Shows and hides the soft keyboard for the edit text held in the edit state of the registered
 * EditComponent. On restore it stores itself in that state's view options. It hides the keyboard
 * on onHide and on any visibility change, and it allows updates only when EditComponent is ready
 * and the base class agrees.
 */
package core.writer.activity.edit.comp

import core.kit.CoreApp
import android.content.Context
import android.os.Parcelable
import android.os.SystemClock
import android.view.inputmethod.InputMethodManager
import core.writer.activity.common.keyboard.KeyboardComp
import h9.KeyboardCallbacks
import v8.KeyboardHost
import core.writer.activity.edit.comp.InputProvider
import y8.EditListener
import core.writer.activity.edit.comp.EditStateProvider
import z8.ChangeListener

class EditKeyboardComp : KeyboardComp(), KeyboardHost, KeyboardCallbacks, ChangeListener, EditListener {
    /**
     * The edit state is resolved from the registry on first use, without locking.
     */
    private val editStateDelegate = lazy(LazyThreadSafetyMode.NONE) {
        getState().registered(EditComponent::class.java).getEditState()
    }
    private val inputDelegate = lazy(LazyThreadSafetyMode.NONE) {
        getState().registered(InputProvider::class.java)
    }
    private val timestamp: Long = 1L
    private val imm = CoreApp.instance.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager

    override fun showKeyboard() {
        imm.showSoftInput(editState().viewOpt.editText, 0)
    }

    override fun hideKeyboard() {
        imm.hideSoftInputFromWindow(editState().viewOpt.editText.windowToken, 0)
    }

    /**
     * A hidden status counts as a quick dismissal when it is at most 200 ms old; for example, a
     * status stamped at 1000 read at 1150 gives 150, which returns the message, while at 1300 the
     * result is null. A status that is shown, or no status at all, also gives null.
     */
    override fun getDismissReason(): String? {
        val status = lastStatus
        return if (status != null
            && !status.isShown
            && SystemClock.elapsedRealtime() - status.timestamp <= 200
        ) {
            "Keyboard dismissing within 200 ms"
        } else {
            null
        }
    }

    override fun restoreState(state: Parcelable?) {
        super.restoreState(state)
        editState().viewOpt.keyboard = this
    }

    fun editState(): EditStateProvider {
        return editStateDelegate.value
    }

    override fun isUpdateEnabled(): Boolean {
        return getState().registered(EditComponent::class.java).isReady() && super.isUpdateEnabled()
    }

    override fun onHide() {
        hideKeyboard()
    }

    /**
     * The keyboard is hidden whether shown is true or false.
     */
    override fun onVisibilityChanged(shown: Boolean) {
        hideKeyboard()
    }

    override fun getTimestamp(): Long {
        return timestamp
    }
}
