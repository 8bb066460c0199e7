/*
 * Turns any Throwable into a RuntimeException by delegating to Exceptions.asRuntimeException.
 */
package unnamed;

public final class ExceptionUtils2 {
   public static RuntimeException toRuntimeException(Throwable throwable) {
      return Exceptions.asRuntimeException(throwable);
   }
}
