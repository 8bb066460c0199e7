/*
 * Immutable key-value pair for DataEntry; calling getClass() on each argument throws
 * NullPointerException when the key or value is null.
 */
package unnamed;

/**
 * Represents a key-value mapping.
 */
public final class KeyedValue implements DataEntry {
  public final String key;
  public final Object value;

  public KeyedValue(String key, Object value) {
    key.getClass();
    value.getClass();

    this.key = key;
    this.value = value;
  }

  @Override
  public String getKey() {
    return key;
  }

  @Override
  public Object get() {
    return value;
  }
}
