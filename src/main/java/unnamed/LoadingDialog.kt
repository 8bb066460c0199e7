/*
 * Shows a loading dialog inflated from dialog_loading and ties it to an optional pending job: when
 * the user cancels the dialog, that job is cancelled and cleared. hide drops the job reference
 * without cancelling it, then dismisses the dialog. The factory methods build a dialog from a
 * fragment's activity or from an activity host, and return null when no activity is available.
 */
package unnamed

import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import core.writer.R

class LoadingDialog(activity: FragmentActivity) : Popup {

    private val dialog: AppCompatDialog = AppCompatDialog(activity)

    var pendingJob: Cancellable? = null

    init {
        dialog.setContentView(R.layout.dialog_loading)
        dialog.setOnCancelListener { onDialogCancel() }
    }

    fun onDialogCancel() {
        val running = pendingJob ?: return
        running.cancel()
        pendingJob = null
    }

    override fun show() {
        dialog.show()
    }

    override fun hide() {
        pendingJob = null
        dialog.dismiss()
    }

    override fun isShowing(): Boolean {
        return dialog.isShowing()
    }

    /**
     * With cancelling turned off, back presses and outside touches no longer trigger
     * onDialogCancel, so the pending job keeps running.
     */
    fun makeNonCancelable(): LoadingDialog {
        dialog.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        return this
    }

    companion object {
        fun forFragment(frag: Fragment): LoadingDialog? {
            val activity = frag.activity ?: return null
            return LoadingDialog(activity)
        }

        fun forHost(bridge: FragmentLifecycleDelegate): LoadingDialog? {
            return when (val host = bridge.getOwner()) {
                is Fragment -> forFragment(host)
                is FragmentActivity -> LoadingDialog(host)
                else -> null
            }
        }
    }
}
