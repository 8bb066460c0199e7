/*
 * Declares a single lookup from a family name to a Chainable.
 */
package unnamed;

public interface Lookup3 {
    Chainable find(String familyName);
}
