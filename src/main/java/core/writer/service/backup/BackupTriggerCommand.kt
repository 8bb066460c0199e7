/*
 * A job spec for creating backups. requestBackup checks the allowed policy and whether a backup is
 * blocked, then serializes the trigger into a bundle and starts BackupService with CMDER_BACKUP
 * and the trigger's reason code. Inside the service, fromBundle reads the trigger back, and
 * execute passes it with the outcome and id to StorageCleanupListener.
 */
package core.writer.service.backup

import android.os.Bundle
import androidx.core.os.BundleCompat
import unnamed.BackupParams
import unnamed.BackupTask
import unnamed.BackupTaskResult
import unnamed.BackupTrigger
import unnamed.UseCase
import unnamed.JobSpec
import unnamed.Outcome4
import unnamed.StorageCleanupListener
import unnamed.StringIds
import unnamed.WriterBackupHelper
import unnamed.simplify

class BackupTriggerCommand : JobSpec<BackupTrigger, BackupTaskResult>(StringIds.backupTrigger) {

    companion object TriggerHelper {

        fun toCode(gd: BackupTrigger): Int {
            // This when is exhaustive with no else branch, so a new BackupTrigger value will not
            // compile until it is given a code. The codes become the service's tracker reason.
            return when (gd) {
                BackupTrigger.EXIT -> 101
                BackupTrigger.PAUSE -> 102
                BackupTrigger.MANUAL -> 103
                BackupTrigger.SCHEDULE -> 104
                BackupTrigger.APP_START -> 105
            }
        }

        /**
         * Returns true when BackupTask reports a debug delay, or otherwise when the latest command
         * state says a backup is working. A null state, meaning nothing has been emitted yet, does
         * not block.
         */
        fun isBackupBlocked(): Boolean {
            val blockedByTask = BackupTask.isDebugDelay()
            if (!blockedByTask) {
                val state = BackupService.commandState.value
                if (state != null && state.isWorkingBackup) return true
            }
            return blockedByTask
        }

        fun requestBackup(gd: BackupTrigger): Boolean {
            // Only MANUAL skips the allowed check, but it still cannot start while a backup is
            // blocked.
            if (gd != BackupTrigger.MANUAL && !WriterBackupHelper.INSTANCE.isBackupAllowed()) return false
            if (isBackupBlocked()) return false
            val createBundle = createBundle(gd)
            return BackupService.startBackup(
                BackupService.CMDER_BACKUP,
                createBundle,
                toCode(gd)
            )
        }

        fun createBundle(gd: BackupTrigger): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("backup_trigger", gd)
            return bundle
        }
    }

    override fun fromBundle(bundle: Bundle?): BackupTrigger? {
        bundle ?: return null
        // Returns null when the key is absent or does not hold a BackupTrigger.
        return BundleCompat.getSerializable(bundle, "backup_trigger", BackupTrigger::class.java)
    }

    override fun createRequest(gd: BackupTrigger): UseCase<Unit, BackupTaskResult> {
        val params = BackupParams(gd)
        return BackupTask().simplify(params)
    }

    override fun execute(
        data: BackupTrigger,
        outcome: Outcome4<BackupTaskResult>,
        params: Long,
    ) {
        StorageCleanupListener.INSTANCE.dispatchResult(data, outcome, params)
    }

}
