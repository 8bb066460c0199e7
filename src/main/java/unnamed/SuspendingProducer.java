/*
 * Producer whose produce step takes a Kotlin continuation, in suspending-function style.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface SuspendingProducer<T> extends Producer<T> {
    public Object produce(T t, Continuation<? super Unit> completion);
}
