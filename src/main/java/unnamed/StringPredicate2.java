/*
 * Single-method test that accepts or rejects a keyword string.
 */
package unnamed;

public interface StringPredicate2 {

  boolean accepts(String keyword);
}
