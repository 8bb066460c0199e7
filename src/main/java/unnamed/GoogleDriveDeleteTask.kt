/*
 * Deletes a storage item's Google Drive file with the authenticated Drive client; an item whose
 * source is not a Drive File fails with StorageError.BAD_FILE.
 */
package unnamed

import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import core.base.storage.StorageException

class GoogleDriveDeleteTask : AbstractAuthHandler<StorageItem, Unit>() {

    override suspend fun exec(arg: StorageItem) {
        val targetFile = arg.source as? File
            ?: throw StorageException(StorageError.BAD_FILE)

        val drive: Drive = auth.requireDrive()
        drive.files().delete(targetFile.id).execute()
    }
}
