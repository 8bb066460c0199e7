/*
 * Declares a string key-value store that is also an ErrorSink, with setters, removal, size, lookup
 * and StoreEntry registration. What happens with duplicate or missing keys is up to each
 * implementation.
 */
package unnamed;

public interface KeyValueStore extends ErrorSink {
    void setValue(final String key, final String value);

    StoreEntry addRecord(String key, String value);

    void remove(String key);

    void addValue(String key, String value);

    int size();

    void setIntValue(String key, int value);

    String getValue(String key);

    StoreEntry register(StoreEntry value);
}
