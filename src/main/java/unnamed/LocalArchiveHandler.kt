package unnamed

import android.os.Bundle
import java.io.File

/** Restores the archives kept in the app's own backups folder: the item is the archive file. */
object LocalArchiveHandler : RestoreHandler {
    private const val KEY = "backup_file"

    override fun writeTo(bundle: Bundle, source: Any?): Boolean {
        val file = source as? File ?: return false
        if (!file.isFile) return false
        bundle.putString(KEY, file.path)
        return true
    }

    override fun createRestoreTask(bundle: Bundle): UseCase<Unit, File>? {
        val path = bundle.getString(KEY) ?: return null
        return object : UseCase<Unit, File> {
            override suspend fun exec(param: Unit): File {
                val file = File(path)
                if (!file.isFile) throw java.io.FileNotFoundException(path)
                return file
            }
        }
    }
}
