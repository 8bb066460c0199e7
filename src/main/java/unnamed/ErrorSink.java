/*
 * Defines a sink for values of type E. Values go in through emit, which takes a coroutine
 * continuation, or through offer, which does not. Errors, the closed state and close handlers go
 * through the other methods.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface ErrorSink<E> {
    /**
     * With a null marker, bit 0 of mask replaces the given error with null before handleError is
     * called; any non-null marker throws.
     */
    static boolean handleErrorWithDefaults(ErrorSink sink, Throwable error, int mask, Object marker) {
        if (marker == null) {
            return sink.handleError((mask & 1) != 0 ? null : error);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
    }

    Object emit(E e, Continuation<? super Unit> continuation);

    Object offer(E e);

    boolean handleError(Throwable error);

    boolean isClosed();

    void invokeOnClose(UnaryFunction<? super Throwable, Unit> handler);

    final class CC {
        public static boolean handleErrorWithDefaults(ErrorSink sink, Throwable error, int mask, Object marker) {
            return ErrorSink.handleErrorWithDefaults(sink, error, mask, marker);
        }
    }
}
