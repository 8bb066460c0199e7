/*
 * Connects a WebDAV account to the FileSource4 interface. Each operation is a fresh task
 * initialised with the same settings and auth. Items it handles carry a WebDavResult as their
 * source and are identified by its href. saveItem stores that href under "dav_res_path", and
 * restoreFile reads it back to download the resource again.
 */
package unnamed

import android.os.Bundle
import java.io.File
import java.util.Objects

class DavResourceProvider(
    val settings: DavSettings,
    val auth: WebDavAuth,
) : FileSource4 {
    override fun canHandle(source: Any): Boolean {
        return source is WebDavResult
    }

    override fun createRootRequest(): ValueTask<StorageUser> {
        return Converter4.just(
            StorageUser(
                auth.account,
                auth.server,
                auth
            )
        )
    }

    /**
     * Casts without checking, so callers must pass only items for which canHandle returned true. A
     * null href throws from requireNonNull before any task is built.
     */
    override fun fetchFile(item: StorageItem, file: File): Converter4<Unit, File> {
        val result = item.source as WebDavResult
        val params = FileDownloadTask.Params(
            Objects.requireNonNull(result.href),
            file
        )
        return FileDownloadTask()
            .apply { init(settings, auth) }
            .simplify(params)
    }

    /**
     * Returns null when the key is missing or empty, for example in a bundle that saveItem never
     * filled.
     */
    override fun restoreFile(bundle: Bundle, file: File): Converter4<Unit, File>? {
        var path = bundle.getString("dav_res_path")
        if (path.isNullOrEmpty()) path = null
        if (path == null) return null
        val params = FileDownloadTask.Params(path, file)
        return FileDownloadTask()
            .apply { init(settings, auth) }
            .simplify(params)
    }

    /**
     * Returns false and leaves the bundle untouched for any source that is not a WebDavResult.
     */
    override fun saveItem(bundle: Bundle, source: Any): Boolean {
        val value = source as? WebDavResult ?: return false
        val path = value.href
        bundle.putString("dav_res_path", path)
        return true
    }
    override fun list(): Converter4<Unit, List<StorageItem>> {
        return WebDavListTask()
            .apply { init(settings, auth) }
    }

    override fun moveItem(item: StorageItem): Converter4<Unit, Unit> {
        return FileExportAction()
            .apply { init(settings, auth) }
            .simplify(item)
    }

    override fun uploadFile(file: File): Converter4<Unit, Unit> {
        return WebDavUploadTask()
            .apply { init(settings, auth) }
            .simplify(file)
    }

    companion object
}
