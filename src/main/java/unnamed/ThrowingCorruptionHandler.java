/*
 * DataStore corruption handler that never supplies replacement data. It rethrows the
 * CorruptionException unchanged, so the read that found the corruption fails.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;
import kotlin.coroutines.Continuation;

public final class ThrowingCorruptionHandler<T> implements CorruptionHandler<T> {
    @Override
    public Object handleCorruption(CorruptionException ex, Continuation<? super T> continuation) {
        // Never returns. Declaring the helper's return type as RuntimeException lets this line use
        // throw, so no value is needed.
        throw ThrowingCorruptionHandler.<RuntimeException>sneakyThrow(ex);
    }

    // Rethrows the checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
