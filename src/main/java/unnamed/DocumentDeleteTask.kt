/*
 * Loads, then validates that a backup entry's source is a valid, accessible, authorized and
 * complete document file node, throwing StorageException otherwise.
 */
package unnamed

import core.base.storage.StorageException

class DocumentDeleteTask : UserTask<BackupEntry, Unit>() {

    override suspend fun exec(entry: BackupEntry) {
        // Loading runs before any check, so it happens even for entries that are then rejected.
        createLoader().load()
        val documentFile = entry.source as? DocumentFileNode
        if (documentFile == null) {
            throw StorageException(StorageErrors.BAD_FILE)
        }
        // Authorization is checked before completeness, so an unauthorized, incomplete node fails
        // with AUTH_EXPIRED, not BAD_FILE.
        if (documentFile.isValid && documentFile.isAccessible) {
            if (!documentFile.isAuthorized) {
                throw StorageException(StorageErrors.AUTH_EXPIRED)
            }
            if (!documentFile.isComplete && documentFile.isValid) {
                throw StorageException(StorageErrors.BAD_FILE)
            }
        } else {
            throw StorageException(StorageErrors.BAD_FILE)
        }
    }
}
