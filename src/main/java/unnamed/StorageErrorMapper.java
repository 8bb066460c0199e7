/*
 * Holds an AuthAwareError target set through attach. extractError returns a DriveError only when
 * the throwable is a StorageException, and null for any other throwable, including null.
 */
package unnamed;

import core.base.storage.StorageException;

public class StorageErrorMapper {
    public AuthAwareError target;

    public final void setTarget(AuthAwareError target) {
        this.target = target;
    }

    public void attach(AuthAwareError s) {
        setTarget(s);
    }

    public DriveError extractError(Throwable e) {
        StorageException storageException = e instanceof StorageException ? (StorageException) e : null;
        if (storageException != null) return storageException.getError();
        return null;
    }
}
