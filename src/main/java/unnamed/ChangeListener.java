/*
 * Callback contract: onChanged receives each new value of type T.
 */
package unnamed;

public interface ChangeListener<T> {
    void onChanged(T t);
}
