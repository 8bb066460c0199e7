/*
 * Holds several values per name, with names matched without regard to case, plus a separate map of
 * records keyed by their exact names. Value methods lower-case the name to find an Entry and
 * create an empty one on first access, so even reads such as getValue add an entry. aliases keeps
 * the first spelling seen for each lower-cased name, and getKeys returns those spellings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ValueCache {
    public final ListableMap<ValueRecord> records = new ListableMap<>();
    public final ListableMap<Entry> entries = new ListableMap<>();
    public final ListableMap<String> aliases = new ListableMap<>();
    public final HttpDate keys = new HttpDate();


    public class Entry {

        public List<String> values = new ArrayList<>(2);

        public String key;

        public Entry(String key) {
            this.key = key;
        }

        public List<String> getValues() {
            return this.values;
        }
    }

    public ValueRecord register(final ValueRecord valueRecord) {
        String name = valueRecord.getName();
        // A record with no name is returned but not stored.
        if (name != null) {
            this.records.put(name, valueRecord);
        }
        return valueRecord;
    }

    public ValueRecord getRecord(String name) {
        return this.records.get(name);
    }

    public List<String> getKeys() {
        return this.aliases.valueList();
    }

    public String getValue(String name) {
        List<String> values = getValues(name);
        if (values.size() > 0) {
            return values.get(0);
        }
        return null;
    }

    public int getIntValue(String name) {
        String value = getValue(name);
        if (value == null) {
            // A missing name or an empty value list gives -1; a value that is not a decimal int
            // throws NumberFormatException.
            return -1;
        }
        return Integer.parseInt(value);
    }

    public void setValue(String name, String value) {
        List<String> values = getValues(name);
        // A null value leaves the existing values in place rather than clearing them.
        if (value != null) {
            values.clear();
            values.add(value);
        }
    }

    public void setIntValue(String name, int value) {
        setValue(name, String.valueOf(value));
    }

    /**
     * Appends a value; a null value adds nothing, though the entry is still created.
     */
    public void addValue(String name, String value) {
        List<String> values = getValues(name);
        if (value != null) {
            values.add(value);
        }
    }

    public ValueRecord addRecord(String name, String value) {
        return register(new ValueRecord(name, value, true));
    }

    public List<ValueRecord> getRecords() {
        return this.records.valueList();
    }

    /**
     * getValues("Host") and getValues("HOST") share the entry keyed "host", and the returned list
     * is live, so changes to it change the stored values.
     */
    public List<String> getValues(String name) {
        String lowerCase = name.toLowerCase();
        Entry entry = (Entry) this.entries.get(lowerCase);
        if (entry == null) {
            return createEntry(name, lowerCase);
        }
        return entry.getValues();
    }

    public final List<String> createEntry(String name, String lowerCase) {
        Entry entry = new Entry(name);
        // The alias is written only when absent, so the first spelling of a name is the one
        // getKeys reports.
        if (((String) this.aliases.get(lowerCase)) == null) {
            this.aliases.put(lowerCase, name);
        }
        this.entries.put(lowerCase, entry);
        return entry.getValues();
    }

    public void remove(String name) {
        String lowerCase = name.toLowerCase();
        // Removes the alias and the entry for any casing of the name; records are left untouched.
        if (((String) this.aliases.get(lowerCase)) != null) {
            this.aliases.remove(lowerCase);
        }
        this.entries.remove(lowerCase);
    }
}
