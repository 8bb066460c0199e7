/*
 * Backup request: its trigger and an opt-in forced database backup.
 */
package unnamed

data class BackupParams(
    val trigger: BackupTrigger,
    val forceDbBackup : Boolean = false
)
