package unnamed;

import core.base.storage.StorageException;

/**
 * The kinds of failure of a backup place: the sign-in no longer holds, or the server refused the
 * place.
 */
public enum DriveError {
    AUTH_EXPIRED,
    SERVER_REJECTED;

    public final StorageException toException() {
        return new StorageException(this);
    }
}
