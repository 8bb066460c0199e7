/*
 * Asks Microsoft Graph for a drive item's id and folder fields, and throws when the item is not a
 * folder.
 */
package unnamed

import core.base.storage.StorageException

class DriveFolderCheckTask : BackgroundTask<Unit>() {

    companion object {
        @Throws(StorageException::class)
        fun checkIsFolder(token: String, itemId: String) {
            val path = "https://graph.microsoft.com/v1.0/me/drive/items/$itemId?\$select=id,folder"
            val json = BackgroundTask.request(token, "GET", path)
                ?: throw DriveError.AUTH_EXPIRED.create()
            if (!json.has("folder")) {
                throw DriveError.AUTH_EXPIRED.create()
            }
        }
    }
}
