package unnamed

import java.io.File
import java.net.URI

/** Downloads one file of the logged-in WebDAV server (its path there) into a local file. */
class FileDownloadTask : AbstractAuthFlow<FileDownloadTask.Params, File>() {
    class Params(val path: String, val file: File)

    override suspend fun exec(param: Params): File {
        val url = URI(SardineUtilsKt.joinPath(auth.server, "", true)).resolve(param.path).toString()
        param.file.parentFile?.mkdirs()
        auth.client.get(url).use { input -> param.file.outputStream().use { input.copyTo(it) } }
        return param.file
    }
}
