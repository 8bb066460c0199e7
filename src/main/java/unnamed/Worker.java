package unnamed;

import kotlin.Unit;

public interface Worker {
    /**
     * Writes to output and reports completion through the continuation.
     */
    Object process(BufferedByteSink output, CoroutineContinuation<? super Unit> continuation);
}
