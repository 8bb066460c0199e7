/*
 * Iterator whose hasNext may suspend as a coroutine, while next is an ordinary call made after
 * hasNext reports true.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;

public interface SuspendIterator<E> {
    @Nullable
    Object hasNext(@NonNull final Continuation<? super Boolean> continuation);

    E next();
}
