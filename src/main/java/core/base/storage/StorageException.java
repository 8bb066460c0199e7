package core.base.storage;

import unnamed.DriveError;

/**
 * A failure of a backup place (a cloud drive or a WebDAV server), told by its kind.
 */
public class StorageException extends RuntimeException {
    public final DriveError error;

    public StorageException(DriveError error) {
        super(error.name());
        this.error = error;
    }

    public final DriveError getError() {
        return this.error;
    }
}
