/*
 * Single-method conversion contract. Its companion adapts a Kotlin Function1 by invoking it on
 * each input and casting the result, and it returns null when the function is null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Converter4<T, R> {
  Companion COMPANION = Companion.INSTANCE;

  R convert(T from);

  final class Companion {
    public static final Companion INSTANCE = new Companion();

    public static final Object applyFunction(Function1 function, Object value) {
      return function.invoke(value);
    }

    public final <T, R> Converter4<T, R> fromFunction(final Function1<Object, ? extends R> function) {
      if (function != null) {
        return (t) -> (R) applyFunction(function, t);
      }
      return null;
    }
  }

}
