/*
 * Checked exception that records, alongside its message, the object whose access failed.
 */
package core.kit.kotlin.util.walk;

public final class AccessFailedException extends Exception {
   public final Object origin;

   public AccessFailedException(Object origin, String msg) {
      super(msg);
      this.origin = origin;
   }
}
