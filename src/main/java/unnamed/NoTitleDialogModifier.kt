/*
 * Requests a dialog window without a title bar; Android needs this before the content is set.
 */
package unnamed

import android.app.Dialog
import android.view.Window

open class NoTitleDialogModifier(
    open val cancelable: Boolean? = null,
) : DialogStateHolder {
    override fun apply(dialog: Dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }
}
