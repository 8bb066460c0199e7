/*
 * Describes a document by name and Uri, with metadata and root defaulting to null, and a
 * suspending load through a Kotlin continuation.
 */
package unnamed;

import android.net.Uri;

import kotlin.coroutines.Continuation;

public interface DocumentInfo {
    default g13 getMetadata() {
        return null;
    }

    String getName();

    default UriHandler getRoot() {
        return null;
    }

    Uri getUri();

    Object load(Continuation<? super g13> continuation);
}
