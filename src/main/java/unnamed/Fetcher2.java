/*
 * Suspending fetch that yields a FetchResult3 through the given continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Fetcher2 {
    Object fetch(Continuation<? super FetchResult3> cont);
}
