/*
 * A job spec for restoring a backup. startBackupMode asks the entry's handler to write restore
 * data into a bundle, tags the bundle with the entry's ordinal, and starts BackupService with the
 * restore command. Inside the service, fromBundle rebuilds RestorationParams from that bundle, and
 * execute hands them to RestoreExecutor together with the writer and session id.
 */
package core.writer.service.backup

import android.os.Bundle
import unnamed.BackupEntry
import unnamed.BackupStage
import unnamed.UseCase
import unnamed.JobSpec
import unnamed.Outcome4
import unnamed.PropertyRegistry
import unnamed.RestorationParams
import unnamed.RestoreBackupTask
import unnamed.RestoreExecutor
import unnamed.StorageItem
import unnamed.StringIds
import unnamed.simplify

class BackupModeCommand : JobSpec<RestorationParams, Unit>(StringIds.backupMode) {

    companion object BackupModeHelper {
        fun startBackupMode(ec: BackupEntry, waa: StorageItem): Boolean {
            val fg = ec.controller()
            val bundle = Bundle()
            // The service starts only when the place has a restore handler and writeTo returns true. A null
            // handler returns false.
            val it = fg.getHandler()?.writeTo(bundle, waa.getSource())
            if (it == true) {
                // fromBundle reads this ordinal back to find the entry again.
                bundle.putInt("backup_mode", ec.ordinal)
                // The launch event is recorded before the start is attempted, so it is logged even
                // if startBackup returns false.
                PropertyRegistry.getState().recordEvent(ec, BackupStage.LAUNCH, 0L)
                return BackupService.startBackup(BackupService.CMDER_RESTORE, bundle, 150)
            } else {
                return false
            }
        }
    }

    override fun fromBundle(bundle: Bundle?): RestorationParams? {
        bundle ?: return null
        val code = bundle.getInt("backup_mode", -1)
        // A missing key gives -1, and getOrNull turns any out-of-range index into null.
        val ec = BackupEntry.values().getOrNull(code) ?: return null
        return RestorationParams(ec, bundle)
    }

    override fun createRequest(du: RestorationParams): UseCase<Unit, Unit> {
        return RestoreBackupTask().simplify(du)
    }

    override fun execute(
        input: RestorationParams,
        writer: Outcome4<Unit>,
        sessionId: Long,
    ) {
        RestoreExecutor.execute(input, writer, sessionId)
    }
}
