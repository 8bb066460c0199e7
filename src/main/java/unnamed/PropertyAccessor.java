/*
 * Declares string-keyed property lookup, presence, enabled, index and removal operations, plus an
 * upper-case key conversion.
 */
package unnamed;

public interface PropertyAccessor {
    String toUpperKey(String key);

    boolean hasProperty(String key);

    String getPropertyValue(String key);

    int getIndex(String key);

    String getProperty(String key);

    boolean isPropertySet(String key);

    String remove(String key);

    boolean isEnabled(String key);
}
