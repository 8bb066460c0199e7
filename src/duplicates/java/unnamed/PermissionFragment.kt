/*
 * Drives a permission request and its fallback to the system settings screen. onPermissionsGranted
 * requests getPermissions() under code 1. onResult finishes OK once all are granted; otherwise it
 * toasts the rationale and, unless a rationale can still be shown, opens the settings intent under
 * code 2. handleActivityResult then settles that code by rechecking hasPermission.
 */
package unnamed

import android.content.Intent

abstract class PermissionFragment : BasePermissionFragment() {

    /**
     * Zero means no rationale: getRationale returns null and no toast is shown.
     */
    open var rationaleResId: Int = 0
        protected set

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val activity = getActivity() ?: return false
        // Only code 2, the settings screen started by onResult, is handled; any other code returns
        // false.
        if (requestCode != 2) return false

        if (hasPermission()) {
            finishOk(activity)
        } else {
            finishCanceled(activity)
        }
        return true
    }

    override fun onPermissionsGranted() {
        val activity = getActivity() ?: return
        val required = getPermissions()
        if (required.isEmpty()) {
            finishCanceled(activity)
            return
        }

        PictureInPicture.requestPermissions(activity, required, 1)
    }

    override fun onResult(requestCode: Int, permissions: Array<String>, grants: IntArray) {
        val activity = getActivity() ?: return
        if (requestCode != 1) return

        if (hasPermission()) {
            finishOk(activity)
            return
        }

        getRationale()?.takeIf { it.isNotEmpty() }?.let { AppResources.get().showToast(it) }

        // While the system can still show a rationale, the flow is canceled instead of being sent
        // to settings.
        if (PermissionChecker.shouldShowRationale(activity, *permissions)) {
            finishCanceled(activity)
            return
        }

        if (getPermissions().isEmpty()) {
            finishCanceled(activity)
            return
        }

        // Permissions permanently denied: send the user to the settings screen
        activity.startActivityForResult(createSettingsIntent(), 2)
    }

    abstract fun getPermissions(): Array<String>

    override fun hasPermission(): Boolean {
        val required = getPermissions()
        // An empty list counts as not granted, so such a fragment always finishes canceled.
        return required.isNotEmpty() && PermissionChecker.areAllGranted(*required)
    }

    open fun getRationale(): String? {
        val resId = rationaleResId
        return if (resId != 0) AppResources.get().getString(resId) else null
    }

    companion object
}
