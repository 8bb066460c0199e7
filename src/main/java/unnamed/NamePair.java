/*
 * Immutable pair of a key string and a value string, stored exactly as given with no null checks.
 */
package unnamed;

public final class NamePair {

    public final String key, value;

    public NamePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }
}
