package unnamed;

import java.util.function.BiConsumer;

/**
 * View of a key/value map of strings.
 */
@SuppressWarnings("unused")
public interface StringPairMap {

  /**
   * @return A new builder.
   */
  static StringPairMapBuilder builder() {
    // Each call returns a new builder.
    return new OptionsBuilder();
  }

  /**
   * @return The default map.
   */
  static StringPairMap getDefault() {
    // The default is OptionsBuilder's empty map.
    return OptionsBuilder.empty();
  }

  /**
   * Iterates over all key-value pairs in the map in the order defined by the implementation.
   *
   * @param consumer Called with key and value for each pair.
   */
  void forEach(BiConsumer<String, String> consumer);

  /**
   * @return {@code true} if this map contains no key-value pairs.
   */
  boolean isEmpty();

  /**
   * @return The number of key-value pairs in this map.
   */
  int size();
}
