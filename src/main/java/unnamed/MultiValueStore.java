package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds string values under case-insensitive keys, plus a separate Cookie map keyed by exact name.
 * Value keys are lowercased: entries maps each one to its value list, and originals keeps the
 * spelling seen first. getValues creates an empty entry for a missing key, so setters and getters
 * both register the key.
 */
public class MultiValueStore {
    public final KeyedValueMap<Cookie> responses = new KeyedValueMap<>();
    public final KeyedValueMap<ValueEntry> entries = new KeyedValueMap<>();
    public final KeyedValueMap<String> originals = new KeyedValueMap<>();
    public final HttpDate lock = new HttpDate();

    public void addValue(String key, String value) {
        // Because getValues creates the entry, addValue(key, null) still registers the key with no
        // values.
        List<String> values = this.getValues(key);
        if (value != null) {
            values.add(value);
        }
    }

    public void setValue(String key, String value) {
        // A null value leaves existing values untouched, but the key is still registered.
        List<String> values = this.getValues(key);
        if (value != null) {
            values.clear();
            values.add(value);
        }
    }

    public List<String> getValues(String key) {
        // Lowercasing with the default locale makes "Content-Type" and "content-type" share one
        // entry.
        String normalizedKey = key.toLowerCase();
        ValueEntry entry = this.entries.get(normalizedKey);
        if (entry == null) {
            return this.createValues(key, normalizedKey);
        } else {
            return entry.getValues();
        }
    }

    public String getValue(String key) {
        List<String> values = this.getValues(key);
        // Returns the first value, or null when there is none.
        return values.size() > 0 ? values.get(0) : null;
    }

    public Cookie put(String name, String value) {
        Cookie cookie = new Cookie(name, value, true);
        return store(cookie);
    }

    /**
     * A cookie whose key is null is returned but not stored.
     */
    public Cookie store(Cookie cookie) {
        String key = cookie.getKey();
        if (key != null) {
            responses.put(key, cookie);
        }
        return cookie;
    }

    public List<String> getKeys() {
        return this.originals.getValuesList();
    }

    public void putInt(String key, int value) {
        setValue(key, String.valueOf(value));
    }

    public int getInt(String key) {
        String value = getValue(key);
        // Returns -1 when absent; a non-numeric value throws NumberFormatException.
        return value != null ? Integer.parseInt(value) : -1;
    }

    public List<Cookie> getAll() {
        return responses.getValuesList();
    }

    /**
     * Removes the stored spelling and the values together; the cookie map is not affected.
     */
    public void remove(String key) {
        String normalizedKey = key.toLowerCase();
        if (originals.get(normalizedKey) != null) {
            originals.remove(normalizedKey);
        }
        entries.remove(normalizedKey);
    }

    public Cookie get(String name) {
        KeyedValueMap<Cookie> cookieKeyedValueMap = this.responses;
        String nameKey = name;
        // Unlike value keys, cookie names are matched exactly as given.
        return cookieKeyedValueMap.get(nameKey);
    }

    /**
     * Records the caller's spelling only when none is recorded, then installs an empty value list.
     */
    public final List<String> createValues(String key, String normalizedKey) {
        ValueEntry newEntry = new ValueEntry(key);
        String existingOriginal = originals.get(normalizedKey);
        if (existingOriginal == null) {
            originals.put(normalizedKey, key);
        }
        entries.put(normalizedKey, newEntry);
        return newEntry.getValues();
    }

    public class ValueEntry {
        public String key;
        public List<String> values = new ArrayList<>(2);

        public ValueEntry(String key) {
            this.key = key;
        }

        public List<String> getValues() {
            return this.values;
        }
    }
}
