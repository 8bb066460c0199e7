package core.kit.util.http;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class HttpException extends Exception {
   // Applies the default arguments selected by the bit mask.
   public HttpException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
      // Bit 1 nulls the message and bit 2 nulls the cause. Other mask bits have no effect.
      this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
   }

   public HttpException(String message, Throwable cause) {
      super(message, cause);
   }
}
