/*
 * Converts Drive file metadata into StorageItem values and checks a session's target folder. A
 * folder that is trashed, is not a folder, or returns 404 is reported as an AUTH_EXPIRED storage
 * error.
 */
package unnamed

import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.services.drive.model.File
import java.io.IOException

/**
 * Returns null when the name is null or empty; the return inside the argument list leaves the
 * whole function before any item is built.
 */
fun File.toStorageFile(): StorageItem? {
    return StorageItem(this,
        name?.takeIf { it.isNotEmpty() } ?: return null,
        size)
}

//根据文件夹id判断是否存在，以及查看是不是一个文件夹
suspend fun GoogleDriveSession.checkAuth() {
    // The app-data space skips the remote lookup, so no error can be raised for it.
    if (getScope() == DriveSpace.AppDataSpace) {
        //noop
    } else {
        try {
            val metadata = get()
                .files()
                .get(fileId)
                .setFields("id, mimeType, name, modifiedTime, createdTime, version, trashed, size, parents")
                .execute()
            //仅检测
            if (metadata.trashed == true) {
                throw StorageErrors.AUTH_EXPIRED.create()
            }
            if (metadata.mimeType != "application/vnd.google-apps.folder") {
                throw StorageErrors.AUTH_EXPIRED.create()
            }
        } catch (e: IOException) {
            // Only a 404 JSON response becomes AUTH_EXPIRED; other status codes and plain
            // IOExceptions are rethrown unchanged below.
            if (e is GoogleJsonResponseException) {
                if (e.statusCode == 404) {
                    //folder not found.
                    throw StorageErrors.AUTH_EXPIRED.wrap(e)
                }
            }
            throw e
        }
    }
}
