package unnamed

import android.text.TextUtils
import java.io.File

class ExportFileResolver : Converter4<BackupParams, BackupZipResult> {
    companion object {
        /**
         * Result codes: 1 means no files, 2 means unchanged since the last backup, and 0 means
         * written, with the file.
         */
        fun resolve(params: BackupParams): BackupZipResult {
            val snapshot = FileSnapshot.capture()
            if (snapshot.isEmpty()) return BackupZipResult(1, null)
            val name = snapshot.computeDigest()
            // Manual backups skip the digest check and always write.
            val verify = BackupTrigger.MANUAL == params.trigger
            if (!verify) {
                val lastBackup = MmkvConfigStore.getBackupPrefs().lastName()
                if (lastBackup != null && TextUtils.equals(name, lastBackup)) return BackupZipResult(2, null)
            }
            val backupDir = AppDirectories.get().backupDir
            val fileName = WriterBackupHelper.buildFileName(snapshot.dirCount, snapshot.fileCount, verify)
            val newFile = File(backupDir, fileName)
            FileWriterFactory.instance.newLogWriter(newFile).also {
                val zipCompressionLevel = Services.getUser().compressionLevel
                // An invalid level leaves the writer's default compressor in place.
                if (ZipCompressor.Companion.isValidLevel(zipCompressionLevel)) {
                    it.setCompressor(ZipCompressor(zipCompressionLevel))
                }
                it.writeFiles(snapshot.getFiles())
            }
            // The digest is recorded only after the files have been written.
            MmkvConfigStore.getBackupPrefs().setLastName(name)
            return BackupZipResult(0, newFile)
        }
    }
}
