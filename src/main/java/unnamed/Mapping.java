/*
 * Contract to look up a value for a source, or store one.
 */
package unnamed;

public interface Mapping<T, R> {

    R apply(T source);

    void put(T source, R value);
}
