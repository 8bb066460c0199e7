package unnamed

import android.os.Bundle
import com.thegrizzlylabs.sardineandroid.DavResource
import core.kit.CoreApp
import java.io.File

/**
 * Restores the archives kept on the WebDAV server the user logged in to (the server, account,
 * password and folder kept in the settings): the item is the archive's entry there, and the
 * archive is downloaded into the cache before the restore reads it.
 */
object WebDavArchiveHandler : RestoreHandler {
    private const val KEY = "dav_res_path"

    override fun writeTo(bundle: Bundle, source: Any?): Boolean {
        val resource = source as? DavResource ?: return false
        bundle.putString(KEY, resource.path)
        return true
    }

    override fun createRestoreTask(bundle: Bundle): UseCase<Unit, File>? {
        val path = bundle.getString(KEY)?.takeIf { it.isNotEmpty() } ?: return null
        val settings = MmkvConfigStore.getThrowValue()
        val auth = WebDavAuth(settings.webDavLastServer, settings.webDavLastAccount, settings.webDavLastPassword, settings.webDavLastPath)
        val file = File(CoreApp.instance.cacheDir, "webdav/" + File(path).name)
        return FileDownloadTask().apply { init(settings, auth) }.simplify(FileDownloadTask.Params(path, file))
    }
}
