/*
 * Shows a login dialog supplied by a subclass and turns its result callbacks into component
 * completion or emitted events. launch() and onRestoreState() both give the dialog the current
 * Credentials from events() and register this component as its listener. launch() also shows the
 * dialog under the tag "login_dlg" and calls notifyFinished(). Acceptance finishes the component,
 * while dismissal and cancellation emit "dlg_dismiss" and "dlg_cancel".
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.DialogFragment

abstract class AbstractLoginDialog : BaseComponent(), DialogResultListener {
    abstract fun getLoginDialog(): CredentialsObserver?

    override fun launch(): Boolean {
        val dialog = getLoginDialog()
        // Returns false without showing anything when the subclass supplies no dialog, or a dialog
        // that is not a DialogResultHandler.
        if (dialog == null || dialog !is DialogResultHandler<*>) return false

        val host = activity ?: return false
        // A missing or finishing activity gets no fragment transaction.
        if (host.isFinishing) return false

        dialog.onChanged(events().get(Credentials::class.java))
        dialog.setListener(this)
        (dialog as DialogFragment).show(host.getSupportFragmentManager(), "login_dlg")
        notifyFinished()
        return true
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        super.onRestoreState(savedInstanceState)
        if (savedInstanceState == null) return

        val host = activity ?: return
        // Looks up the dialog by the same tag launch() shows it under, then attaches the
        // credentials and this listener to it again.
        val restored = host.getSupportFragmentManager().findFragmentByTag("login_dlg")
        if (restored is DialogResultHandler<*> && restored is CredentialsObserver) {
            restored.onChanged(events().get(Credentials::class.java))
            restored.setListener(this)
        }
    }

    override fun onDialogAccepted(caller: DialogResultHandler<*>) {
        super.onDialogAccepted(caller)
        notifyFinished()
    }

    override fun onDialogDismissed(caller: DialogResultHandler<*>) {
        super.onDialogDismissed(caller)
        emitEvent("dlg_dismiss")
    }

    override fun onDialogCancelled(caller: DialogResultHandler<*>) {
        super.onDialogCancelled(caller)
        emitEvent("dlg_cancel")
    }

    companion object
}
