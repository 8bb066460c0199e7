/*
 * Stores the cloud sync settings as delegated preferences: a scope set, a folder path and id, and
 * a root type that defaults to 0.
 */
package unnamed

class CloudSyncPrefs : PrefsHolder() {
    var scopes by StringSetPreference(this, "scopes", null)
    var dirPath by StringPreference(this, "dir_path", null)
    var folderId by StringPreference(this, "folder_id", null)
    var rootType by IntSetting(this, "root_type", 0)

    companion object
}
