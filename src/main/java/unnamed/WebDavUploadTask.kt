/*
 * Uploads a file by WebDAV PUT to the server's configured directory, under the file's own name.
 * When that PUT fails with 403, it runs `checkAuth` on the directory and tries once more.
 */
package unnamed

import com.thegrizzlylabs.sardineandroid.impl.SardineException
import java.io.File
import java.net.HttpURLConnection

class WebDavUploadTask : AbstractAuthFlow<File, Unit>() {
    suspend fun uploadFile(file: File) {
        val baseUrl = SardineUtilsKt.joinPath(auth.server, auth.dir, true)
        val requestUrl = SardineUtilsKt.joinPath(baseUrl, file.name, false)
        // If `getMimeType` returns null, the upload falls back to a generic binary content type.
        auth.client.put(requestUrl, file, FileUtils.getMimeType(file) ?: "application/x.binary")
    }

    suspend fun uploadWithFallback(file: File) {
        SardineUtilsKt.checkAuth(auth, auth.dir)
        uploadFile(file)
    }

    /**
     * A null `param` throws `NullPointerException`, which is not a `SardineException` and so
     * propagates unchanged.
     */
    override suspend fun exec(param: File?) {
        try {
            uploadFile(param!!)
        } catch (e: Exception) {
            when (e) {
                is SardineException -> {
                    // Only a 403 triggers the retry; every other status, and every non-Sardine
                    // exception, is rethrown as is.
                    when (e.statusCode) {
                        // A failed retry rethrows the original error
                        HttpURLConnection.HTTP_FORBIDDEN -> try {
                            uploadWithFallback(param!!)
                        } catch (ignored: Exception) {
                            throw e
                        }

                        else -> throw e
                    }
                }

                else -> throw e
            }
        }
    }
}
