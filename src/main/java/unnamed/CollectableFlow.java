package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Narrows collect to collectors that accept T or any supertype of T.
 */
public interface CollectableFlow<T> extends rc3<T> {
  @Override
  Object collect(FlowCollector<? super T> collector, Continuation<?> continuation);
}
