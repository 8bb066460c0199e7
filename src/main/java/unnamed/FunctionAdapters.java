/*
 * Wraps a unary function in a LazyFunction, widening its generic types.
 */
package unnamed;

public final class FunctionAdapters {

  public static <P, T> LazyFunction<P, T> fromFunction(UnaryFunction<? super P, ? extends T> delegate) {
    return new LazyFunction<P, T>(delegate);
  }
}
