/*
 * Looks up one IndexedItem subtype instance by integer index.
 */
package unnamed;

public interface IndexedProvider<T extends IndexedItem> {
   T get(int index);
}
