/*
 * Single-method supplier that returns a String.
 */
package unnamed;

public interface StringProvider {
    String invoke();
}
