/*
 * Declares a permission screen that requests external storage read and write access with a
 * rationale string, and builds the Intent that launches it through ProxyActivity.
 */
package unnamed

import android.Manifest
import android.content.Intent

import core.writer.activity.proxy.ProxyActivity

class StoragePermissionActivity : PermissionFragment() {

    override val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    override val rationaleResId = R.string.qd

    companion object {

        fun createIntent(): Intent {
            return ProxyActivity.createIntent(
                StoragePermissionActivity::class.java
            )
        }
    }
}
