package unnamed;

import core.base.storage.StorageException;

/**
 * The kinds of failure of a backup place: the sign-in no longer holds, the server refused the
 * place, it did not answer in time, or an item is no file of the place.
 */
public enum DriveError {
    AUTH_EXPIRED,
    SERVER_REJECTED,
    TIME_OUT,
    BAD_FILE;

    public final StorageException toException() {
        return new StorageException(this);
    }
}
