/*
 * Each method takes a Continuation and returns Object, the calling shape of Kotlin suspend
 * functions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface SuspendingStore<T>  {
    public Object transform(T value, Continuation<? super T> continuation);
    public Object accepts(T value, Continuation<? super Boolean> continuation);
    public Object loadAll(Continuation<? super Unit> continuation);
}
