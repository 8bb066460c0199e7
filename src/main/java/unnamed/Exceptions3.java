/*
 * Rethrows any throwable as the cause of an unchecked IllegalArgumentException.
 */
package unnamed;

public final class Exceptions3 {
   public static void wrapAndThrow(Throwable throwable1) {
      {
         throw new IllegalArgumentException(throwable1);
      }
   }
}
