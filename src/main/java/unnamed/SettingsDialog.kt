/*
 * Shows a settings sheet only when MmkvConfigStore's native value is not public, and otherwise
 * runs the callback at once. The neutral button calls setEnabled(true) on that value. The positive
 * button's action is attached on each resume by showCallback and runs the caller's callback.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class SettingsDialog : SheetDialogFragment() {
    override fun configureBuilder(builder: DialogBuilder, bundle: Bundle?) {
        super.configureBuilder(builder, bundle)

        builder.setTitleRes(StringIds.settingsTitle)
        builder.setMessage(ResourceToaster.getText(LocaleResourceCache.getCurrentResources(), MessageIds.settingsMessage))

        // No listener is set here; showCallback attaches the positive action later so that it can
        // run the caller's callback.
        builder.setPositiveButton(StringIds.settingsConfirm, null)
            .setNeutralButton(StringIds.settingsNeutral) {
                MmkvConfigStore.getNativeValue().setEnabled(true)
            }
    }

    companion object {
        fun show(activity: FragmentActivity?, callback: Function0<Unit>?) {
            if (MmkvConfigStore.getNativeValue().isPublic) {
                callback?.invoke()
                return
            }

            val dialog = SettingsDialog()
            dialog.setShowCallback(showCallback(dialog, callback))
            dialog.showIn(activity)
        }

        class showCallback(val d: SettingsDialog, val callback: Function0<Unit>?) : ResultListener5 {
            override fun onResume(owner: Message4) {
                super.onResume(owner)

                // sheetDialog and its listeners are read null-safely, so nothing is attached when
                // either is absent.
                val sheet = d.sheetDialog
                val listeners = sheet?.clickListeners

                listeners?.setAction(DialogInterface.BUTTON_POSITIVE) {
                    callback?.invoke()
                }
            }

            override fun onPause(owner: Message4) {
                super.onPause(owner)
            }

            override fun onStop(owner: Message4) {
                super.onStop(owner)
            }
        }
    }
}
