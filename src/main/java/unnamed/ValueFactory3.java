package unnamed;

public class ValueFactory3 extends LazyFactory {

   public static <T> pw5<T> ofValue(final T value) {
      return new InitializedValue<>(value);
   }
}
