/*
 * HttpException holding a numeric API code, which is also embedded in its message.
 */
package core.kit.util.http;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApiException extends HttpException {
   public final int code;

   public final int getCode() {
      return this.code;
   }

   public ApiException(int code, String message, Throwable cause) {
      // Code 404 with message Not found gives "code 404, msg Not found".
      super("code " + code + ", msg " + message, cause);
      this.code = code;
   }

   // Applies the default arguments selected by the bit mask.
   public ApiException(int code, String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
      // Bit 2 nulls the message and bit 4 nulls the cause.
      this(code, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : cause);
   }
}
