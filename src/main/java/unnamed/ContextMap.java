/*
 * A small persistent key/value context. withValue never changes the receiver: it returns a new
 * ContextMap, or the same one when nothing changes. get scans the pairs linearly, and EMPTY is the
 * shared starting point returned by getDefault.
 */
package unnamed;

import java.util.Arrays;

// Immutable map stored as alternating key/value pairs; keys are compared by identity
public final class ContextMap implements ScopedContext {
    public static final ScopedContext EMPTY = new ContextMap(new Object[0]);
    public final Object[] entries;

    public static ScopedContext getDefault() {
        return EMPTY;
    }

    /**
     * The array is stored as given, so it must have an even length and the caller must not change
     * it afterwards.
     */
    public ContextMap(Object[] entries) {
        this.entries = entries;
    }

    @Override
    public <V> ScopedContext withValue(Labeled4<V> key, V value) {
        // Scans the array two slots at a time and appends the pair if the end is reached without a
        // match; for example, withValue(k2, v2) on [k1, v1] gives [k1, v1, k2, v2].
        Object[] current;
        int i = 0;
        while (true) {
            current = this.entries;
            if (i >= current.length) {
                Object[] newEntries = Arrays.copyOf(current, current.length + 2);
                newEntries[newEntries.length - 2] = key;
                newEntries[newEntries.length - 1] = value;
                return new ContextMap(newEntries);
            }
            int next = i + 2;
            if (current[i] == key) {
                int valueIndex = i + 1;
                // Values are also compared by identity, so setting the same object again returns
                // this without copying.
                if (current[valueIndex] == value) {
                    return this;
                }
                Object[] newEntries2 = (Object[]) current.clone();
                newEntries2[valueIndex] = value;
                return new ContextMap(newEntries2);
            }
            i = next;
        }
    }

    @Override
    public <V> V get(Labeled4<V> key) {
        // A missing key and a key stored with a null value both return null.
        for (int i = 0; i < this.entries.length; i += 2) {
            if (this.entries[i] == key) {
                return (V) this.entries[i + 1];
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        int i = 0;
        while (true) {
            int next = i + 2;
            if (i < this.entries.length) {
                builder.append(this.entries[i]);
                builder.append('=');
                builder.append(this.entries[i + 1]);
                builder.append(", ");
                i = next;
            } else {
                // Every entry leaves a trailing ", " that is cut here; with no entries the builder
                // holds only "{" and the result is "{}".
                if (builder.length() > 1) {
                    builder.setLength(builder.length() - 2);
                }
                builder.append('}');
                return builder.toString();
            }
        }
    }
}
