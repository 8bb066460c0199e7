/*
 * Single-method callback that produces a string when invoked.
 */
package unnamed;

public interface LazyString {
    String invoke();
}
