/*
 * Declares accept, obtain, and fill taking an array with a count.
 */
package unnamed;

public interface ObjectPool2<T extends Object> {
    boolean accept(T item);

    void fill(T[] items, int count);

    T obtain();
}
