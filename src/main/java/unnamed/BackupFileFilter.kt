/*
 * Accepts files whose name has the zip extension and whose name without that extension ends with
 * WriterBackup, which includes names ending in CoreWriterBackup.
 */
package unnamed

import core.writer.util.file.FileType

import java.io.File
import java.io.FileFilter

class BackupFileFilter : FileFilter {

    override fun accept(file: File): Boolean = isBackupFile(file.name)

    companion object {
        fun isBackupFile(name: String?): Boolean {
            // Null or empty names, and names with any other extension, are rejected before the
            // extension is stripped.
            if (name.isNullOrEmpty() || !name.endsWith(
                    FileType.ZIP.extension
                )
            ) {
                return false
            }
            val nameWithoutExtension = PathUtilsKt2.getNameWithoutExtension(name)
            if (nameWithoutExtension.isNullOrEmpty()) {
                return false
            }

            if (nameWithoutExtension.endsWith("CoreWriterBackup")) {
                return true
            }

            if (nameWithoutExtension.endsWith("WriterBackup")) {
                return true
            }

            return false
        }
    }
}
