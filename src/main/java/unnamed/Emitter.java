package unnamed;

/**
 * Single-method emitter that takes a value and a continuation and returns an Object.
 */
public interface Emitter<T> {
   Object emit(T value, kh1<? super w89> continuation);
}
