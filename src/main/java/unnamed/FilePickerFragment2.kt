/*
 * After permissions are granted, opens the settings screen with request code 3. When that result
 * returns, rechecks the permission and finishes OK or canceled. Other request codes, or no
 * activity, return false.
 */
package unnamed

import android.content.Intent

abstract class FilePickerFragment2 : BasePermissionFragment() {

    companion object;

    override fun onPermissionsGranted() {
        val activity = getActivity() ?: return
        val intent = createSettingsIntent()
        activity.startActivityForResult(intent, 3)
    }

    override fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        val activity = getActivity() ?: return false
        if (requestCode == 3) {
            if (hasPermission()) {
                finishOk(activity)
            } else {
                finishCanceled(activity)
            }
            return true
        } else {
            return false
        }
    }

}
