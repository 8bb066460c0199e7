/*
 * Asks Microsoft Graph whether a path under the account's drive root is a folder and returns its
 * item id, requesting only the id and folder fields.
 */
package unnamed

import core.base.storage.StorageException

class OneDriveFolderChecker : BackgroundTask<String>() {

    companion object {
        @Throws(StorageException::class)
        fun getItemIdIfFolder(token: String, driveInfo: Account, path: String): String? {
            val encodedPath = UrlPathUtils.encodePathSegments(path)

            val endpoint = driveInfo.driveRoot + ":/$encodedPath?\$select=id,folder"
            val methodString = "GET"
            val response = BackgroundTask.request(token, methodString, "https://graph.microsoft.com/v1.0$endpoint")
            if (response == null) {
                return null
            }

            // An item without a folder facet is reported as BAD_FILE.
            if (!response.has("folder")) {
                throw DriveError.BAD_FILE.newError()
            }

            return response.optString("id")
        }
    }
}
