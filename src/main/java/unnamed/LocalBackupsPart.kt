package unnamed

/**
 * The backup screen's local tab page, in the place of MainTabsFragment's INTERNAL page (that page
 * and its presenter are not in the tree): its button backs the working folder up now, its list
 * shows the archives kept in the app's backups folder, newest first, and a tap on one restores it
 * into the working folder. The list is read again on resume and when a backup run ends
 * (WebDavBackupsPart's frame).
 */
class LocalBackupsPart : WebDavBackupsPart(BackupEntry.INTERNAL, LayoutIds.backupLocal, ResourceIds.backupNowBtn, ResourceIds.backupList) {
    override fun refresh() {
        show(BackupItem.localArchives())
    }
}
