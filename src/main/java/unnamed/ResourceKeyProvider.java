/*
 * Single-method source of a Prioritized key, obtained through provideKey.
 */
package unnamed;

public interface ResourceKeyProvider {
  Prioritized provideKey();
}
