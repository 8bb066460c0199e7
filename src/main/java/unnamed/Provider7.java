/*
 * Single-method source of a ProvidedValue, returned by get.
 */
package unnamed;

public interface Provider7 {
    ProvidedValue get();
}
