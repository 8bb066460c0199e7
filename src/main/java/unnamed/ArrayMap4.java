/*
 * An immutable lookup context backed by one flat array, where each change returns a new instance.
 * An empty map is shared as EMPTY.
 */
package unnamed;

import java.util.Arrays;

// Entries are stored as alternating key and value slots.
public final class ArrayMap4 implements ScopedContext {
    public static final ScopedContext EMPTY = new ArrayMap4(new Object[0]);
    public final Object[] entries;

    public ArrayMap4(Object[] entries) {
        this.entries = entries;
    }

    public static ScopedContext getDefault() {
        return EMPTY;
    }

    @Override
    public <V> V getElement(Lookup2<V> key) {
        int i = 0;
        while (i < entries.length) {
            if (entries[i] == key) {
                return (V) entries[i + 1];
            }
            i += 2;
        }
        return null;
    }

    @Override
    public <V> ScopedContext withElement(Lookup2<V> key, V value) {
        int i = 0;
        while (i < entries.length) {
            if (entries[i] == key) {
                if (entries[i + 1] == value) {
                    return this;
                }
                Object[] entries = this.entries.clone();
                entries[i + 1] = value;
                return new ArrayMap4(entries);
            }
            i += 2;
        }
        Object[] newEntries =
                Arrays.copyOf(entries, this.entries.length + 2);
        newEntries[newEntries.length - 2] = key;
        newEntries[newEntries.length - 1] = value;
        return new ArrayMap4(newEntries);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        int i = 0;
        while (i < entries.length) {
            sb.append(entries[i]);
            sb.append('=');
            sb.append(entries[i + 1]);
            sb.append(", ");
            i += 2;
        }
        // Trims the trailing ", " only when at least one pair was added, so an empty map prints
        // "{}" and [A, 1] prints "{A=1}".
        if (sb.length() > 1) {
            sb.setLength(sb.length() - 2);
        }
        sb.append('}');
        return sb.toString();
    }
}
