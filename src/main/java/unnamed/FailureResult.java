/*
 * Outcome variant holding the Throwable of a failed operation. Two FailureResults are equal when
 * Objects2.areEqual says their exceptions are equal, and the hash follows the exception's own
 * hashCode.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FailureResult extends Outcome4 {
   public final Throwable exception;

   public FailureResult(Throwable exception) {
      super();
      this.exception = exception;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FailureResult)) {
         return false;
      } else if (!Objects2.areEqual(this.exception, ((FailureResult) other).exception)) {
         return false;
      } else {
         return true;
      }
   }

   public final Throwable getException2() {
      return this.exception;
   }

   @Override
   public int hashCode() {
      return this.exception.hashCode();
   }

   /**
    * True for CancellationException and any of its subclasses.
    */
   public final boolean isCancellation() {
      return this.exception instanceof CancellationException;
   }

   /**
    * Yields text such as Failure(e=java.lang.IllegalStateException: boom), since appending a
    * Throwable uses its toString.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Failure(e=");
      builder.append(this.exception);
      builder.append(")");
      return builder.toString();
   }
}
