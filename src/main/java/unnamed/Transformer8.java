/*
 * Converts a Value into a T and exposes a ParameterizedElement through getScheduler.
 */
package unnamed;

public interface Transformer8<T> {
    T transform(Value xmlData);

    ParameterizedElement getScheduler();
}
