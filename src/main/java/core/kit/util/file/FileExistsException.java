/*
 * IOException for a file that already exists, carrying a message and an optional cause.
 */
package core.kit.util.file;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FileExistsException extends IOException {

   public FileExistsException(String message, Throwable cause) {
      super(message, cause);
   }

   // Applies the default arguments selected by the bit mask.
   public FileExistsException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
      // Mask bit 2 replaces the cause with null, while the message always passes through, so mask
      // 2 yields (message, null).
      this(message, (mask & 2) != 0 ? null : cause);
   }
}
