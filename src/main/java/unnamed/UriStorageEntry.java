/*
 * Immutable pair of a Uri and a display name exposed as a MediaSource. The root and document come
 * from the interface defaults, and the metadata lookup always fails with an AUTH_EXPIRED
 * StorageException.
 */
package unnamed;

import android.net.Uri;

import core.base.storage.StorageException;

import kotlin.coroutines.Continuation;

public final class UriStorageEntry implements MediaSource {

    public final Uri uri;
    public final String name;

    public UriStorageEntry(Uri uri, String name) {
        this.uri = uri;
        this.name = name;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public StorageRoot getRoot() {
        return MediaSource.super.getRoot();
    }

    @Override
    public g13 getDocument() {
        return MediaSource.super.getDocument();
    }

    @Override
    public Object getMetadata(Continuation<? super g13> $completion) {
        try {
            throw new StorageException(DriveError.AUTH_EXPIRED, null, 2, null);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable escapes unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
