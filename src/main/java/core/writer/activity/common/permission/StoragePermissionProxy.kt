/*
 * Runs inside a ProxyActivity to obtain storage read and write permissions, and ends that activity
 * with RESULT_OK or RESULT_CANCELED. A fresh start registers the component for permission and
 * activity results and requests both permissions. If they are not all granted, a dialog that
 * cannot be dismissed offers two choices: cancel, which ends with RESULT_CANCELED, or confirm,
 * which asks again or opens the app's settings page. Returning from settings checks the
 * permissions once more and ends the activity either way.
 */
package core.writer.activity.common.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import bb.DialogBuilder
import core.writer.R
import core.writer.activity.proxy.ProxyActivity
import core.writer.base.comp.ViewComp
import e7.PermissionUtils
import private_.PermissionHelper
import z6.ActivityResultListener
import z6.PermissionResultListener

class StoragePermissionProxy : ViewComp(),
    PermissionResultListener,
    ActivityResultListener {

    companion object {
        private const val REQUEST_PERMISSION_CODE = 1
        private const val REQUEST_APP_SETTINGS = 2

        fun createIntent(context: Context): Intent =
            ProxyActivity.createIntent(context, StoragePermissionProxy::class.java)
    }

    private val permissions: Array<String> = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Any non-null saved state means the activity was recreated mid-flow, so it just finishes;
     * saveState always returns a non-null Bundle for this.
     */
    override fun restoreState(parcelable: Parcelable?) {
        super.restoreState(parcelable)
        val activity = baseActivity ?: return
        if (parcelable != null) {
            activity.finish()
            return
        }
        activity.resultListeners.add(this)
        activity.permissionListeners.add(this)
        PermissionHelper.requestPermissions(
            activity,
            permissions,
            REQUEST_PERMISSION_CODE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        val activity = findActivity() ?: return
        when (requestCode) {
            REQUEST_PERMISSION_CODE -> {
                // This checks the requested permissions held by the property, not the ones echoed
                // by the callback, which shadow it.
                if (PermissionUtils.hasPermissions(*this.permissions)) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    // On denial the dialog keeps the activity open until the user picks a button,
                    // since back presses and outside touches are disabled.
                    DialogBuilder()
                        .setMessage(R.string.tip_storage_permission)
                        .setNegativeButton(R.string.cancel) {
                            activity.setResult(Activity.RESULT_CANCELED)
                            activity.finish()
                        }
                        .setPositiveButton(R.string.confirm) {
                            requestOrOpenSettings()
                        }
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .show(activity)
                }
            }
        }
    }

    /**
     * Handles only the settings round trip, returning true for that code and false for any other.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val activity = findActivity() ?: return false
        when (requestCode) {
            REQUEST_APP_SETTINGS -> {
                if (PermissionUtils.hasPermissions(*permissions)) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                }
                return true
            }
        }
        return false
    }

    /**
     * Always non-null, which makes restoreState treat a recreated instance as finished.
     */
    override fun saveState(): Bundle = Bundle()

    private fun requestOrOpenSettings() {
        val activity = findActivity() ?: return
        // Ask again where possible, otherwise send the user to the app's settings page.
        if (PermissionUtils.shouldShowRationale(activity, *permissions)) {
            PermissionHelper.requestPermissions(
                activity,
                permissions,
                REQUEST_PERMISSION_CODE
            )
            return
        }
        // Opens the details page for the package named core.writer and waits for its result under
        // REQUEST_APP_SETTINGS.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.setData(Uri.fromParts("package", "core.writer", null))
        activity.startActivityForResult(intent, REQUEST_APP_SETTINGS)
    }
}
