/*
 * Looks up a Lookup3 by a string key.
 */
package unnamed;

public interface EventSource {
    Lookup3 get(String key);
}
