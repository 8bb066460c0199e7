/*
 * Uploads a local file into a OneDrive folder through Microsoft Graph, choosing one of two paths
 * by file size. A smaller file goes out as a single content request. A larger file first opens an
 * upload session, then streams the file in fixed-size chunks to the session's URL, each chunk
 * tagged with a Content-Range header. A non-successful small-file or chunk response becomes a
 * OneDriveHttpException, which stops the upload.
 */
package unnamed

import core.base.storage.StorageException
import core.base.storage.microsoft.OneDriveHttpException
import java.io.File
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

/**
 * Uploads files to OneDrive through the Microsoft Graph API.
 */
class OneDriveUploader : BackgroundTask<Unit>() {

    companion object {
        /**
         * This is 104,857,600 bytes; only files strictly larger than this take the chunked session
         * path.
         */
        private const val SMALL_FILE_LIMIT = 100 * 1024 * 1024L
        /**
         * This is 5,242,880 bytes per chunk, which is also the size of the reusable read buffer.
         */
        private const val CHUNK_SIZE = 5 * 1024 * 1024

        /**
         * Uploads [file] to OneDrive inside the folder identified by [parentId].
         * Files above [SMALL_FILE_LIMIT] bytes are sent in chunks through an upload session.
         */
        @Throws(StorageException::class, OneDriveHttpException::class, IOException::class, JSONException::class)
        fun uploadFile(accessToken: String, file: File, parentId: String) {
            // A file of exactly 104,857,600 bytes still goes through the single-request path.
            if (file.length() > SMALL_FILE_LIMIT) {
                uploadLargeFile(accessToken, file, parentId)
            } else {
                uploadSmallFile(accessToken, file, parentId)
            }
        }

        private fun uploadSmallFile(accessToken: String, file: File, parentId: String) {
            val url = "https://graph.microsoft.com/v1.0/me/drive/items/$parentId:/" +
                    UrlPathUtils.encodePathSegments(file.name) + ":/content"
            // Falls back to application/octet-stream when no MIME type is found for the file.
            val body = ContentBody.fromFileBody(
                file,
                MediaType.parse(FileUtils.getMimeType(file) ?: "application/octet-stream")
            )
            val request = ApiRequestBuilder.Builder()
                .setUrl(url)
                .setBody(body)
                .build()
            BackgroundTask.execute(accessToken, request, ::checkResponse)
        }

        @Throws(StorageException::class, OneDriveHttpException::class, IOException::class, JSONException::class)
        private fun uploadLargeFile(accessToken: String, file: File, parentId: String) {
            // The session is opened before any bytes are read, and its upload URL receives every
            // chunk.
            val uploadUrl = createUploadSession(accessToken, parentId, file.name)
            val totalSize = file.length()
            val buffer = ByteArray(CHUNK_SIZE)
            file.inputStream().use { input ->
                var bytesRead = 0L
                while (bytesRead < totalSize) {
                    // For a 12,582,912-byte file this gives the ranges 0-5242879, 5242880-10485759
                    // and 10485760-12582911, so the last chunk is shorter.
                    val end = minOf(bytesRead + CHUNK_SIZE, totalSize)
                    val size = (end - bytesRead).toInt()
                    var read = 0
                    // A single read may return fewer bytes than asked, so the loop repeats until
                    // the chunk is full or the stream ends with a negative count.
                    while (read < size) {
                        val n = input.read(buffer, read, size - read)
                        if (n < 0) break
                        read += n
                    }
                    // If the file ends before its earlier measured length, the upload stops with
                    // status code 0 instead of sending a short chunk.
                    if (read != size) throw OneDriveHttpException(0, "Unexpected EOF while uploading " + file.name)
                    // The body covers only the first size bytes of the shared buffer, which the
                    // next iteration overwrites after this request is sent.
                    val body = ContentBody.newByteArrayBody(buffer, MediaType.parse("application/octet-stream"), 0, size)
                    val request = ApiRequestBuilder.Builder()
                        .setUrl(uploadUrl)
                        .setBody(body)
                        .header("Content-Range", "bytes $bytesRead-${end - 1}/$totalSize")
                        .build()
                    // A failed chunk throws and ends the loop, and use still closes the input
                    // stream.
                    BackgroundTask.execute(accessToken, request, ::ensureSuccess)
                    bytesRead = end
                }
            }
        }

        @Throws(StorageException::class, JSONException::class)
        private fun createUploadSession(accessToken: String, parentId: String, name: String): String {
            val url = "https://graph.microsoft.com/v1.0/me/drive/items/$parentId:/" +
                    UrlPathUtils.encodePathSegments(name) + ":/createUploadSession"
            // Asks Graph to replace an existing item that has the same name.
            val body = JSONObject()
                .put("item", JSONObject()
                    .put("@microsoft.graph.conflictBehavior", "replace")
                    .put("name", name))
            val response = BackgroundTask.sendRequest(accessToken, "POST", url, body.toString())
            // optString yields an empty string when uploadUrl is absent, so a missing or blank URL
            // raises DriveError.BAD_FILE.
            return response.optString("uploadUrl")
                .takeUnless { StringUtil.isBlank(it) }
                ?: throw DriveError.BAD_FILE.create()
        }

        /**
         * Throws a OneDriveHttpException carrying the status code and body text for an
         * unsuccessful chunk response.
         */
        fun ensureSuccess(response: Response2) {
            if (!response.isSuccessful()) throw OneDriveHttpException(response.getCode(), response.getBody()?.string())
        }

        private fun checkResponse(response: Response2) {
            if (!response.isSuccessful()) {
                throw OneDriveHttpException(response.getCode(), response.getBody()?.string())
            }
        }
    }
}
