/*
 * Builds a Microsoft Graph URL for the children of a drive item, limited to a few fields, and
 * fetches the result as a list with the given token.
 */
package unnamed

class DriveChildrenRequest : BackgroundTask<List<DriveItem>>() {
    companion object {
        fun fetchChildren(token: String, itemId: String): List<DriveItem> {
            val url = "https://graph.microsoft.com/v1.0/me/drive/items/$itemId/children?\$select=id,name,size,folder,file"
            return BackgroundTask.fetchList(
                token,
                url
            )
        }
    }
}
