/*
 * Single-method predicate on strings, so a lambda can implement it.
 */
package unnamed;

public interface StringAcceptor {
   boolean accepts(String value);
}
