package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import core.kit.CoreApp
import java.io.File
import java.io.FileNotFoundException

/**
 * Restores the archives kept in the document place's folder: the item is the archive's document,
 * and the archive is copied into the cache before the restore reads it.
 */
object DocumentArchiveHandler : RestoreHandler {
    private const val KEY = "document_uri"

    override fun writeTo(bundle: Bundle, source: Any?): Boolean {
        val uri = source as? Uri ?: return false
        bundle.putParcelable(KEY, uri)
        return true
    }

    override fun createRestoreTask(bundle: Bundle): UseCase<Unit, File>? {
        val uri = BundleCompat.getParcelable(bundle, KEY, Uri::class.java) ?: return null
        return object : UseCase<Unit, File> {
            override suspend fun exec(param: Unit): File {
                val file = File(CoreApp.instance.cacheDir, "document/" + (MediaUris.extractSafeName(uri) ?: "backup.zip"))
                file.parentFile?.mkdirs()
                val input = CoreApp.instance.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
                input.use { source -> file.outputStream().use { source.copyTo(it) } }
                return file
            }
        }
    }
}
