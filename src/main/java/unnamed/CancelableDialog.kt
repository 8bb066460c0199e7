/*
 * Shows a dialog whose cancel behaviour comes from a "cancelable" fragment argument that
 * newInstance stores and that is read lazily once. The positive button asks the document backup
 * provider for a launch intent and starts it. From onCreate the dialog observes that provider's
 * ready state and dismisses itself when it turns true.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.Observer

class CancelableDialog : SheetDialogFragment() {

    companion object {
        private fun dismissIfTrue(dialog: CancelableDialog, done: Boolean) {
            if (done) {
                dialog.dismiss()
            }
        }
        /**
         * Returns false without launching anything when the fragment has no activity or the
         * provider gives no intent; true only after startActivity was called.
         */
        private fun openDocument(dialog: CancelableDialog): Boolean {
            val activity = dialog.activity
                ?: return false
            val intent = BackupEntry.DOCUMENT.provider()
                .createLaunchIntent() ?: return false
            activity.startActivity(intent)
            return true
        }

        /**
         * Absent arguments or an absent key both read as false, so a dialog not built through
         * newInstance is not cancelable.
         */
        private fun readCancelableArg(dialog: CancelableDialog): Boolean {
            return dialog.arguments?.getBoolean("cancelable") ?: false
        }

        fun newInstance(cancelable: Boolean = true): CancelableDialog {
            val dialog = CancelableDialog()
            val arg = dialog.arguments ?: run {
                // arguments can no longer be attached once the fragment is added or its state is saved
                if (dialog.isAdded || dialog.isStateSaved) {
                    // The flag is not stored on this path, so readCancelableArg later yields false
                    // whatever value was passed.
                    return dialog
                }
                Bundle().also { dialog.arguments = it }
            }
            arg.putBoolean("cancelable", cancelable)
            return dialog
        }
    }

    /**
     * Read on first access and then cached, so argument changes after that are not seen; NONE
     * means no locking, so first access must come from one thread.
     */
    private val cancelableValue: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        readCancelableArg(this)
    }
    /**
     * Backs only isPersist and setPersist; it is separate from the "cancelable" argument that
     * controls back-press and outside-touch cancelling.
     */
    private var cancelable = true

    override fun isPersist() = cancelable
    override fun setPersist(value: Boolean) {
        cancelable = value
    }

    override fun configureBuilder(builder: DialogBuilder, bundle: Bundle?) {
        super.configureBuilder(builder, bundle)
        builder.setTitleRes(R.string.b)
        builder.setMessage(getCurrentResources().resolveText(IdGroup.message))
        builder.setCancelable(isCancelableArgument())
        builder.setCancelOnTouchOutside(isCancelableArgument())
        builder.setPositiveButton(R.string.a8, null).setNegativeButton(R.string.v, null).appendWrapperTweak(ClickAction(-1) {
            openDocument(this)
        })
    }

    fun isCancelableArgument() : Boolean {
        return cancelableValue
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (!isStateValid()) {
            return
        }
        // The fragment is the lifecycle owner, so updates stop once it is destroyed; each true
        // value dismisses the dialog, and false leaves it open.
        BackupEntry.DOCUMENT.provider()
            .status()
            .readyState()
            .observe(this, Observer { dismissIfTrue(this, it) })
    }
}
