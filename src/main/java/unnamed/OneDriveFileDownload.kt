/*
 * Downloads a OneDrive drive item's content from Microsoft Graph into a given local file.
 * downloadItem builds a GET request for the item's content URL and runs it through execute with
 * the token. Its callback passes the response to download, which rejects a failed status and
 * streams the body into the file before returning it.
 */
package unnamed

import core.base.storage.microsoft.OneDriveHttpException
import java.io.File
import java.io.FileOutputStream

class OneDriveFileDownload : BackgroundTask<File>() {
    companion object {
        fun downloadItem(token: String, itemId: String, file: File): File {
            val download = Request.Builder()
                .url("https://graph.microsoft.com/v1.0/me/drive/items/$itemId/content")
                .get()
                .build()

            return execute(token, download) { response ->
                download(file, response)
            }
        }

        fun download(file: File, response: ApiResponse): File {
            if (!response.isSuccessful) {
                // A non-success status becomes OneDriveHttpException, carrying the status code and
                // the body text, which may be null.
                throw OneDriveHttpException(response.code, response.body?.string())
            }

            // The input stream is closed before the file output stream.
            response.body?.byteStream()?.let { input ->
                FileOutputStream(file).use { output ->
                    input.use { it.copyTo(output) }
                }
            } ?: throw DriveError.create(DriveError.BAD_FILE)

            // A body that yields zero bytes still creates an empty file, so a length of 0 is
            // rejected as BAD_FILE; the empty file stays on disk.
            if (!file.isFile || file.length() <= 0L) {
                throw DriveError.create(DriveError.BAD_FILE)
            }

            return file
        }
    }
}
