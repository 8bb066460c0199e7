/*
 * Zips a captured backup snapshot and returns a status code with the file. The code is 1 for an
 * empty snapshot, 2 when a non-manual run matches the last backup's digest, and 0 with the new
 * file otherwise. The snapshot's digest is saved after the zip is written, so the next automatic
 * run can skip unchanged data.
 */
package unnamed

import android.text.TextUtils
import java.io.File

class ExportFileResolver : Converter4<BackupParams, BackupZipResult> {
    override fun convert(from: BackupParams): BackupZipResult = resolve(from)

    companion object {
        fun resolve(params: BackupParams): BackupZipResult {
            val snapshot = BackupSnapshot.capture()
            if (snapshot.isEmpty()) return BackupZipResult(1, null)
            val name = snapshot.computeDigest()
            // Only a MANUAL trigger skips the duplicate check and passes true to the file name
            // builder.
            val verify = BackupTrigger.MANUAL == params.trigger
            if (!verify) {
                val lastBackup = MmkvConfigStore.getThrowValue().lastBackupStamp
                if (lastBackup != null && TextUtils.equals(name, lastBackup)) return BackupZipResult(2, null)
            }
            val backupDir = AppDirectories.INSTANCE.backupsDir
            val fileName = WriterBackupHelper.buildFileName(snapshot.dirCount, snapshot.fileCount, verify)
            val newFile = File(backupDir, fileName)
            // With no factory the writer makes a plain ZipOutputStream at the default level.
            ZipFileWriter(newFile, null).zip(snapshot.getFiles())
            // The stamp is recorded only after zip returns; if zipping throws, the previous stamp
            // stays.
            MmkvConfigStore.getThrowValue().lastBackupStamp = name
            return BackupZipResult(0, newFile)
        }
    }
}
