/*
 * Holds one mutable attribute as a name plus a Long and a String value, with equality and hashing
 * over all three fields; clear resets it for reuse.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AttributeEntry {
  public String name;
  public Long longValue;
  public String stringValue;

  /**
   * Each set bit in mask replaces an argument with null: 1 for name, 2 for longValue, 4 for
   * stringValue.
   */
  public AttributeEntry(String name, Long longValue, String stringValue, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    this((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : longValue, (mask & 4) != 0 ? null : stringValue);
  }

  public AttributeEntry(String name, Long longValue, String stringValue) {
    this.name = name;
    this.longValue = longValue;
    this.stringValue = stringValue;
  }

  public AttributeEntry() {
    // Mask 7 sets all three bits, so every field starts null.
    this(null, null, null, 7, null);
  }

  public final void clear() {
    name = null;
    longValue = null;
    stringValue = null;
  }

  @Override
  public String toString() {
    return "AttributeEntry(name=" + name + ", longValue=" + longValue + ", stringValue=" + stringValue + ')';
  }

  @Override
  public int hashCode() {
    // The hash folds in longValue first, then name, then stringValue, with null counting as 0;
    // with only longValue set, the result is Long.hashCode(longValue) * 961.
    int result = longValue != null ? Long.hashCode(longValue) : 0;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (stringValue != null ? stringValue.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    Class clazz = other != null ? other.getClass() : null;
    // Only objects whose runtime class is exactly AttributeEntry can be equal; null fails here
    // because clazz is then null.
    if (!Objects2.objectsEqual(AttributeEntry.class, clazz)) return false;

    AttributeEntry namedValue = (AttributeEntry) other;
    if (!Objects2.objectsEqual(longValue, namedValue.longValue)) return false;
    if (!Objects2.objectsEqual(name, namedValue.name)) return false;
    if (Objects2.objectsEqual(stringValue, namedValue.stringValue)) return true;
    return false;
  }

}
