/*
 * Minimal contract for anything that reports a String name.
 */
package unnamed;

public interface NamedItem {
    String getName();
}
