/*
 * Lists a drive folder's children through the Microsoft Graph API, requesting only the id, name,
 * size, folder and file fields.
 */
package unnamed

class ItemLookup : BackgroundTask<List<DriveItem>>() {
    companion object {
        fun getChildren(token: String, account: Account, folderId: String?): List<DriveItem> {
            // A null or empty folderId lists the children under the account's base path instead of
            // an item by id.
            val url = if (folderId != null && folderId.isNotEmpty()) {
                "https://graph.microsoft.com/v1.0/me/drive/items/$folderId/children" + "?\$select=id,name,size,folder,file"
            } else {
                "https://graph.microsoft.com/v1.0${account.getBasePath()}/children?\$select=id,name,size,folder,file"
            }
            return BackgroundTask.fetchList(token, url)
        }
    }
}
