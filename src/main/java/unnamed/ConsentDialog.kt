/*
 * Shows a consent dialog and reports the user's choice to a callback. requestConsent reports true
 * at once if tracking is already on, and otherwise shows the dialog. A refusal is reported as
 * false, either by the action registered once the dialog is shown or by a cancel, with a shared
 * flag that stops a second report.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class ConsentDialog : SheetDialogFragment() {

    override fun configureBuilder(builder: DialogBuilder, bundle: Bundle?) {
        super.configureBuilder(builder, bundle)
        builder.setTitleRes(R.string.service_consent)
        builder.setMessage(AppResources.getCurrentResources().buildMessage(IdGroup.DEFAULT_GROUP))
        // The allow button turns tracking on and reports true to the callback.
        builder.setNegativeButton(R.string.consent_option, null).setNeutralButton(R.string.text_allow) {
            ConsentManager.getNativeValue().setTrackingEnabled(true)
            allowCallback?.invoke(true)
        }
    }

    /**
     * Set only by requestConsent before the dialog is shown; when it is null, allowing reports to
     * nobody.
     */
    private var allowCallback: ((Boolean) -> Unit)? = null

    companion object {
        fun requestConsent(activity: FragmentActivity, callback: ((Boolean) -> Unit)?) {
            if (ConsentManager.getNativeValue().isTrackingEnabled()) {
                callback?.invoke(true)
                return
            }
            val dialog = ConsentDialog()
            dialog.allowCallback = callback
            dialog.setCallback(object : DialogLifecycleListener {
                // Makes sure the callback reports a refusal only once.
                private var dismissed = false

                override fun onCreated(handle: DialogHandle) {
                    super.onCreated(handle)
                    // Reset on each creation, so a recreated dialog can report a refusal again.
                    dismissed = false
                }

                override fun onShown(handle: DialogHandle) {
                    super.onShown(handle)
                    val listeners = dialog.getDialog2()?.getListeners()
                    // The flag makes this handler and onCancel report false at most
                    // once between them.
                    listeners?.setAction(-1) {
                        if (!dismissed) {
                            dismissed = true
                            callback?.invoke(false)
                        }
                    }
                }

                override fun onCancel(handle: DialogHandle) {
                    super.onCancel(handle)
                    if (!dismissed) {
                        dismissed = true
                        callback?.invoke(false)
                    }
                }
            })
            dialog.showIn(activity)
        }
    }
}
