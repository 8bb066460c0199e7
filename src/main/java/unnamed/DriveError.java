package unnamed;

import core.base.storage.StorageException;

/**
 * The kinds of failure of a backup place: the sign-in no longer holds, the server refused the
 * place, or it did not answer in time.
 */
public enum DriveError {
    AUTH_EXPIRED,
    SERVER_REJECTED,
    TIME_OUT;

    public final StorageException toException() {
        return new StorageException(this);
    }
}
