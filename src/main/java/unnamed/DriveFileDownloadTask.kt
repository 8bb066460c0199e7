package unnamed

import com.google.api.services.drive.Drive
import core.base.storage.StorageException
import java.io.File
import java.io.FileOutputStream

class DriveFileDownloadTask : AbstractAuthHandler<DriveFileDownloadTask.Params, File>() {
    
    data class Params(val fileId: String, val dst: File)
    
    /**
     * Downloads the Drive file [Params.fileId] into [Params.dst] and returns that file.
     * Fails when the result is not a file or is empty.
     */
    override suspend fun exec(params: Params): File {
        val file = params.dst.ensureFile() ?: throw StorageException(DriveError.BAD_FILE)
        /**
         * Opening the stream truncates any existing content, so the length check below sees only
         * the new download.
         */
        FileOutputStream(file).use {
            (auth.getService() as Drive)
                .files()
                .get(params.fileId).executeMediaAndDownloadTo(it)
        }
        if (file.isFile) {
            if (file.length() > 0) {
                return file
            }
        }
        throw StorageException(DriveError.BAD_FILE)
    }
}
