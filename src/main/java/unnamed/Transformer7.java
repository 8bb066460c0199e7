/*
 * Maps one value of type T to a result of type U.
 */
package unnamed;

public interface Transformer7<T, U> {

    U apply(T api);
}
