/*
 * Closes a resource that may be null after a block has run. With no pending exception, a close
 * failure propagates. Otherwise that failure is added as suppressed to the pending one, so the
 * earlier failure is kept.
 */
package unnamed;

import kotlin.ExceptionsKt;
import java.io.Closeable;

public final class Closeables {
    public static final void closeAndSuppress(Closeable receiver, Throwable pendingException) {
        try {
            if (receiver != null) {
                if (pendingException == null) {
                    receiver.close();
                    return;
                }
                // The pending exception is only annotated here, never thrown, so the caller must
                // still throw it.
                try {
                    receiver.close();
                } catch (Throwable closeException) {
                    ExceptionsKt.addSuppressed(pendingException, closeException);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
