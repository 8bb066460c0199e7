/*
 * Turns a string key and a Long value into a single string.
 */
package unnamed;

public interface KeyFormatter {
  String formatKey(String key, Long value);
}
