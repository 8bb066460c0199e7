package unnamed;

import androidx.datastore.core.CorruptionException;
import kotlin.coroutines.Continuation;

public interface xk1<T> {
    /**
     * Gets the DataStore corruption error; its result comes back through the continuation.
     */
    Object for__4(CorruptionException corruptionException, Continuation<? super T> continuation);
}
