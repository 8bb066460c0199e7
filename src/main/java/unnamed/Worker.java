/*
 * Suspending task, seen from Java with a Continuation, that writes its output into a buffered byte
 * sink.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Worker {
    Object process(BufferedByteSink output, Continuation<? super Unit> continuation);
}
