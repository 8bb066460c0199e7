/*
 * Optional-style holder: a null value means empty, of rejects null through NullCheck.throwNpe, and
 * ofNullable chooses empty or of accordingly. get throws NoSuchElementException when empty.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class Maybe<T> {
   public final T value;

   public Maybe() {
      this.value = null;
   }

   public Maybe(T value) {
      if (value == null) {
         NullCheck.throwNpe("value for optional is empty.");
         throw null;
      }

      this.value = value;
   }

   public static <T> Maybe<T> of(T value) {
      return new Maybe(value);
   }

   public static <T> Maybe<T> empty() {
      return new Maybe();
   }

   public static <T> Maybe<T> ofNullable(T value) {
      // Lets callers wrap a possibly null value without hitting the null check in the one-argument
      // constructor.
      return value == null ? empty() : of(value);
   }

   public boolean isPresent() {
      return this.value != null;
   }

   public T get() {
      if (this.value == null) {
         throw new NoSuchElementException("No value present");
      } else {
         return this.value;
      }
   }
}
