/*
 * Declares offer, take and fill for items of type T.
 */
package unnamed;

public interface ObjectPool3<T> {
   boolean offer(T item);

   T take();

   void fill(T[] items, int count);
}
