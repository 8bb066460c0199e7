/*
 * Key-to-value lookup contract that also acts as a unary function and offers an editor.
 */
package unnamed;

public interface Mapper<T, V> extends ObjectArrayType<V>, UnaryFunction<T, V> { 

      Editor<T, V> getEditor();

      V get(T key);

      public interface Editor<T, V> extends GenericMarker, UnaryFunction<T, V> {
      }
  }
