/*
 * Shows a persisted dialog that asks the user to grant a permission, with a message chosen by an
 * integer type. showIfNeeded decides whether to show it at all, based on the provider's isGranted
 * flag and a stored "already shown" flag, and reports true, false or null to the caller. The grant
 * button asks the provider to request the permission with request code 1. onActivityResult closes
 * the dialog only when that request returns OK and the permission is then granted. "Don't ask
 * again" sets the stored flag, and later calls then return false without showing anything.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity

/**
 * Persistent dialog asking the user to grant a permission of a given type.
 */
class PermissionDialog : SheetDialogFragment() {

    companion object {

        /**
         * Shows the permission dialog if needed.
         *
         * @param activity Activity used to display the dialog.
         * @param type Permission type the dialog describes.
         * @param result Optional listener told whether the permission is granted,
         * or given null when the dialog closed without either outcome.
         */
        fun showIfNeeded(
            activity: FragmentActivity,
            type: Int,
            result: ((Boolean?) -> Unit)?
        ) {
            // The stored flag is set only by the "don't ask again" button. It is cleared once the
            // permission is found granted, so a later loss of the permission can show the dialog
            // again.
            val state = MmkvConfigStore.permissionStore().getAlreadyShown()
            if (ConfigProvider2.provider().isGranted) {
                result?.invoke(true)
                if (state) MmkvConfigStore.permissionStore().setAlreadyShown(false)
                return
            }

            if (state) {
                result?.invoke(false)
                return
            }

            // If the created popup is not a PermissionDialog, nothing is shown and result is never
            // invoked.
            val dialog = newInstance(type).createPopupState() as? PermissionDialog

            if (dialog != null) {
                dialog.addResultListener(object : ResultListener {
                    override fun onResult(popup: BaseDialog) {
                        super.onResult(popup)
                        // After the dialog closes: true if the permission is now granted, false if
                        // the user chose "don't ask again", and null if it closed any other way.
                        if (ConfigProvider2.provider().isGranted) result?.invoke(true) else {
                            val sh = MmkvConfigStore.permissionStore().getAlreadyShown()
                            if (sh) result?.invoke(false) else result?.invoke(null)
                        }
                    }
                })
                dialog.show(activity)
            }
        }

        /**
         * Factory producing [PopupPack] for [PermissionDialog].
         *
         * @param type Permission type the dialog describes.
         * @return Popup pack describing the dialog.
         */
        fun newInstance(type: Int): PopupPack {
            val bundle = bundleOf("type" to type)
            // The type travels in the arguments bundle so that Factory can rebuild the dialog with
            // the same type when the persisted popup is recreated.
            return PopupPack(Factory::class.java, bundle).markPersisted()
        }

        class Factory : PopupFactory() {
            override fun create(pack: PopupPack): PermissionDialog {
                val dialog = PermissionDialog()
                dialog.arguments = pack.arguments
                return dialog
            }
        }
    }

    private var persistState = true

    /**
     * Bundle.getInt returns 0 for a missing key, and the value is null only when there are no
     * arguments. Both cases fall to the else branch in configureBuilder.
     */
    private val typeLazy: Lazy<Int?> = lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("type")
    }

    val type: Int? get() = typeLazy.value

    override fun isPersist(): Boolean = persistState

    override fun setPersist(value: Boolean) {
        persistState = value
    }

    override fun configureBuilder(builder: DialogBuilder, savedInstanceState: Bundle?) {
        super.configureBuilder(builder, savedInstanceState)

        builder.setTitleRes(StringIds.permissionTitle)
        // Types 1 to 4 each pick their own message; any other value, including 0 or null, shows
        // the unknown-sources message.
        val messageId = when (type) {
            1 -> StringIds.grantUnknownSourcesMessage
            2 -> StringIds.grantIgnoreBatteryMessage
            3 -> StringIds.grantExactAlarmMessage
            4 -> StringIds.grantFullScreenMessage
            else -> StringIds.grantUnknownSourcesMessage
        }
        builder.setMessageRes(messageId)
        builder.setPositiveButton(StringIds.grant, ::onGrantClicked)
            .setNeutralButton(StringIds.dontAskAgain, ::disableAndDismiss)
            .appendWrapperTweak(RequestTweak(DialogInterface.BUTTON_POSITIVE, ::requestPermission))
    }

    private fun onGrantClicked() {
        // Request code 1 here must match the check in onActivityResult, or the returned result
        // will not dismiss the dialog.
        ConfigProvider2.provider().requestInstall(this, 1)
    }

    /**
     * Requests the permission.
     *
     * @return Always true.
     */
    private fun requestPermission(): Boolean { ConfigProvider2.provider().requestInstall(this, 1); return true }

    private fun disableAndDismiss() {
        Toast.current().message(StringIds.permissionDeclined)
        MmkvConfigStore.permissionStore().setAlreadyShown(true)
        dismiss()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other outcome, or an OK result while the permission is still not granted, leaves the
        // dialog open so the user can try again.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (ConfigProvider2.provider().isGranted) {
                dismiss()
                return
            }
        }
    }
}
