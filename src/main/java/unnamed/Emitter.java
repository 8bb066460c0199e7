/*
 * Receives values through an emit call that takes a Kotlin Continuation and returns an Object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Emitter<T> {
   Object emit(T value, Continuation<? super Unit> continuation);
}
