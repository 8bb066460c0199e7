/*
 * Declares a value obtained through getValue, with a check for whether it is initialized yet.
 */
package unnamed;

public interface Lazy<T> {

    T getValue();

    boolean isInitialized();
}
