/*
 * Suspend-style handler called with a DataStore CorruptionException; its result reaches the caller
 * through the continuation.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;
import kotlin.coroutines.Continuation;

public interface DataStoreCorruptionHandler<T> {
    Object handleCorruption(CorruptionException corruptionException, Continuation<? super T> continuation);
}
