/*
 * Pairs a test on values of T with a way to create a new T.
 */
package unnamed;

public interface Filter3<T> {
   boolean accepts(T value);

   T create();
}
