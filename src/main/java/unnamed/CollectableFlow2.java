/*
 * Source of T whose collect, in Kotlin suspend form, takes an emitter and a continuation and
 * returns Object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CollectableFlow2<T> {
    Object collect(Emitter<? super T> collector, Continuation<? super Unit> continuation);
}
