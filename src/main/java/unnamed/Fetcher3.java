/*
 * Declares a suspending fetch that yields no value, called with a Kotlin continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface Fetcher3 {
   Object fetch(Continuation<? super Unit> continuation);
}
