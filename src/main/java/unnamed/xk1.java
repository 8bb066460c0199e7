package unnamed;

import androidx.datastore.core.CorruptionException;

public interface xk1<T> {
    /**
     * Gets the DataStore corruption error; its result comes back through the continuation.
     */
    Object for__4(CorruptionException corruptionException, kh1<? super T> continuation);
}
