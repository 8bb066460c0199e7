package unnamed

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/**
 * The keyword prompt of the editor's find item, which a long press opens: it shows its title and
 * icon over a field for the keyword and hands the typed keyword to its action; an action that
 * returns true keeps the prompt open.
 */
class Snackbars private constructor(private val titleRes: Int, private val iconRes: Int) {

    interface Listener {
        fun onAction(snackbars: Snackbars, bundle: Keyword): Boolean
    }

    private var listener: Listener? = null

    fun setAction(listener: Listener): Snackbars {
        this.listener = listener
        return this
    }

    fun show(activity: Activity) {
        val input = EditText(activity)
        input.id = android.R.id.edit
        val dialog = AlertDialog.Builder(activity)
            .setTitle(titleRes)
            .setIcon(iconRes)
            .setView(input)
            .setPositiveButton(titleRes, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // A plain keyword: not a whole word, case ignored, no regex.
                val keep = listener?.onAction(this, Keyword(input.text.toString(), false, false, false)) ?: false
                if (!keep) dialog.dismiss()
            }
        }
        dialog.show()
    }

    /** Makes prompts. */
    class Factory {
        fun make(titleRes: Int, iconRes: Int): Snackbars = Snackbars(titleRes, iconRes)
    }

    companion object {
        @JvmField
        val DEFAULT = Factory()
    }
}
