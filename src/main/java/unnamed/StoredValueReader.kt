/*
 * Resolves a value for a folder after trimming its slashes, giving null when nothing remains.
 * OneDriveFolderChecker is asked first, and PathResolver2 is used when that result is null or
 * empty.
 */
package unnamed

import core.base.storage.StorageException
import org.json.JSONException

class StoredValueReader : BackgroundTask<String?>() {
    companion object {
        @Throws(StorageException::class, JSONException::class)
        fun load(basePath: String, account: Account, folder: String): String? {
            val normalizedFolder = UrlPathUtils.trimSlashes(folder)
            if (normalizedFolder.isEmpty()) return null

            val deviceId = OneDriveFolderChecker.load(basePath, account, normalizedFolder)
            return if (deviceId.isNullOrEmpty()) {
                PathResolver2.load(basePath, account, normalizedFolder)
            } else {
                deviceId
            }
        }
    }
}
