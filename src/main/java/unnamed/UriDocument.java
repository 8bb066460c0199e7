/*
 * Document identified by a Uri and a path whose fetch never returns a result, because it always
 * throws StorageException with AUTH_EXPIRED.
 */
package unnamed;

import android.net.Uri;

import core.base.storage.StorageException;
import kotlin.coroutines.Continuation;

public final class UriDocument implements Auth2 {
    public final String path;
    public final Uri uri;

    @Override // Auth2
    public String getPath() {
        return this.path;
    }

    @Override // Auth2
    public Uri getUri() {
        return this.uri;
    }

    @Override // Auth2
    public Object fetch(Continuation<? super Candidate> continuation) {
        try {
            throw new StorageException(StorageErrors.AUTH_EXPIRED, null, 2, null);
        } catch (Throwable thrown) {
            // sneakyThrow lets the exception escape even when it is checked, since fetch declares
            // no throws clause; its return type only allows the call to be written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    public UriDocument(Uri uri, String path) {
        // A null uri throws NullPointerException; path may be null.
        uri.getClass();
        this.uri = uri;
        this.path = path;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception is thrown unchanged.
        throw (T) thrown;
    }
}
