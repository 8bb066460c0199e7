/*
 * Builds a Graph API POST that creates a child folder and returns the new folder's id. The
 * endpoint targets either the given parent item or the drive location's own path. A response with
 * no id is turned into an error.
 */
package unnamed

import core.base.storage.StorageException
import org.json.JSONException
import org.json.JSONObject

/**
 * Creates OneDrive folders through Microsoft Graph API.
 */
class OneDriveFolderCreator : GraphApiBase<String>() {

    companion object {

        @Throws(StorageException::class, JSONException::class)
        fun createFolder(
            accessToken: String,
            location: DriveLocation,
            parentFolderId: String?,
            folderName: String
        ): String {
            // A null or empty parent id falls back to the children of the location's own path.
            val endpoint = if (parentFolderId.isNullOrEmpty()) {
                "https://graph.microsoft.com/v1.0${location.getPath()}/children"
            } else {
                "https://graph.microsoft.com/v1.0/me/drive/items/$parentFolderId/children"
            }

            val requestBody = JSONObject()
                .put("name", folderName)
                .put("folder", JSONObject())
                .put("@microsoft.graph.conflictBehavior", "fail")

            val response = GraphApiBase.request(
                accessToken,
                "POST",
                endpoint,
                requestBody.toString()
            )

            val folderId = response.optString("id")
                .takeIf { !it.isNullOrEmpty() }

            // A blank or absent id counts as failure.
            return folderId ?: throw ErrorHub.BAD_FILE.create()
        }
    }
}
