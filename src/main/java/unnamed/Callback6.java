/*
 * Callback with one method that receives a single value of type T.
 */
package unnamed;

public interface Callback6<T> {
    void accept(T obj);
}
