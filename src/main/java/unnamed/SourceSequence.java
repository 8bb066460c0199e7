/*
 * A coroutine scope that also acts as an ErrorSink and exposes the sink it delegates to.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface SourceSequence<E> extends CoroutineScope, ErrorSink<E> {
    ErrorSink<E> getDelegate();
}
