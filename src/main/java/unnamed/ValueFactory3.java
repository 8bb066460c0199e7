/*
 * Wraps an existing value in a Lazy that is already initialized.
 */
package unnamed;

public class ValueFactory3 extends LazyFactory {

   public static <T> kotlin.Lazy<T> ofValue(final T value) {
      return new InitializedValue<>(value);
   }
}
