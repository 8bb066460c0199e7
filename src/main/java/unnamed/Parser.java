/*
 * Builds a Preferences subtype T from a name string.
 */
package unnamed;

public interface Parser<T extends Preferences> {
  T parse(String name);
}
