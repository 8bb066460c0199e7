/*
 * Declares a Kotlin coroutine Flow whose collect takes a collector and a continuation and returns
 * an Object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface CollectableFlow<T> extends Flow<T> {
  @Override
  Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation);
}
