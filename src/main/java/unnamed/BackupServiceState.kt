/*
 * Derives backup status from whether the last and working commands' specs are
 * BackupTriggerCommand.
 */
package unnamed

import core.writer.service.backup.BackupTriggerCommand

internal data class BackupServiceState(
    val last: Command? = null,
    val working: Command? = null
) {

    val isWorkingBackup: Boolean
        get() = working?.spec is BackupTriggerCommand

    /**
     * True only when a backup ran last and none is running now.
     */
    val isBackupDone: Boolean
        get() = last?.spec is BackupTriggerCommand
                && working?.spec !is BackupTriggerCommand
}
