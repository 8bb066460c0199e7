/*
 * Holds account tokens, email and folder locations as string-keyed preferences on a BaseRecord,
 * each read and written through its property delegate.
 */
package unnamed

class CloudAccountPrefs : BaseRecord() {
    var accessToken by StringPreference(this, "access_token", null)
    var refreshToken by StringPreference(this, "refresh_token", null)
    /**
     * The only numeric value here; it reads as 0 when unset, while the string values read as null.
     */
    var expiresAt by LongPreference(this, "expires_at", 0L)
    var email by StringPreference(this, "email", null)
    var dirPath by StringPreference(this, "dir_path", null)
    var folderPath by StringPreference(this, "folder_path", null)
    var folderId by StringPreference(this, "folder_id", null)

    companion object
}
