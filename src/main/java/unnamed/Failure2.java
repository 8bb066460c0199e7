/*
 * Failed-result wrapper: it hands null to BaseWrapper and keeps the Throwable itself.
 */
package unnamed;

public final class Failure2<T> extends BaseWrapper<T> {
   public final Throwable throwable;

   public Failure2(Throwable throwable) {
      super(null);
      this.throwable = throwable;
   }

   public final Throwable getThrowable() {
      return this.throwable;
   }
}
