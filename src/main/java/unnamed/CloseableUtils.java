/*
 * Closes a resource after a block that may have failed, so that an error from close does not
 * replace the block's own exception.
 */
package unnamed;

import java.io.Closeable;
import kotlin.ExceptionsKt;

public final class CloseableUtils {
   public static final void closeAndSuppress(Closeable closeable, Throwable cause) {
      try {
         // A null closeable is skipped.
         if(closeable != null) {
            // With no earlier failure, a close exception propagates, rethrown unchecked through
            // sneakyThrow.
            if(cause == null) {
               closeable.close();
               return;
            }

            try {
               closeable.close();
               return;
            } catch (Throwable closeError) {
               // The close error is recorded on cause as suppressed and then swallowed, so cause
               // stays the primary exception.
               ExceptionsKt.addSuppressed(cause, closeError);
               return;
            }
         }
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   // Rethrows a checked exception (such as the IOException from close()) without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
