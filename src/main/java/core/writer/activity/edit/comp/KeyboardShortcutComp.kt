/*
 * Adds hardware keyboard undo and redo shortcuts to the editor. restoreState makes this component
 * the key listener of the editor's target view, and onKey maps Ctrl+Z to undo and Ctrl+Y to redo,
 * but only while a QWERTY hardware keyboard is attached.
 */
package core.writer.activity.edit.comp

import android.content.res.Configuration
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import core.writer.activity.edit.AbsEditComp
import keyboard.KeyEvents

class KeyboardShortcutComp : AbsEditComp(), View.OnKeyListener {
    override fun restoreState(savedInstanceState: Parcelable?) {
        super.restoreState(savedInstanceState)
        editor.viewOpt.targetView().setOnKeyListener(this)
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returning false for every other key lets it reach the view's normal input handling.
        if (!KeyEvents.isCtrlPressed(event) || !hasHardwareKeyboard()) {
            return false
        }
        return when (keyCode) {
            KeyEvent.KEYCODE_Y -> {
                editor.undoOpt.redo()
                true
            }
            KeyEvent.KEYCODE_Z -> {
                editor.undoOpt.undo()
                true
            }
            else -> false
        }
    }

    private fun hasHardwareKeyboard(): Boolean {
        // A missing activity or configuration compares as null and yields false.
        return findActivity()?.resources?.configuration?.keyboard == Configuration.KEYBOARD_QWERTY
    }
}
