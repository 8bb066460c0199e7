/*
 * An immutable String-to-MapValue config built from a flat array of alternating keys and values
 * and ordered by the keys' natural order. The Builder collects pairs, skipping incomplete ones,
 * and build wraps them through fromArray. getEntryValue returns the stored string or null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class ImmutableStringMap extends ImmutableMapBase<String, MapValue> implements ReadOnlyConfig {
    /**
     * One shared empty instance, built from an empty builder.
     */
    public static final ReadOnlyConfig EMPTY = new Builder().build();

    public static class Builder implements AeBuilder {
        public final List<Object> entries = new ArrayList<>();

        @Override
        public ReadOnlyConfig build() {
            return ImmutableStringMap.fromArray(this.entries.toArray());
        }

        @Override
        public AeBuilder withEntry(String key, String value, EntryValue valueType) {
            // A pair with any null part is dropped silently, so keys stay at even indexes and
            // values at odd ones.
            if (!(key == null || value == null || valueType == null)) {
                this.entries.add(key);
                this.entries.add(ValueFactory.create(value, valueType));
            }
            return this;
        }
    }

    public ImmutableStringMap(Object[] entries) {
        super(entries, Comparator.naturalOrder());
    }

    public static AeBuilder builder() {
        return new Builder();
    }

    public static ReadOnlyConfig empty() {
        return EMPTY;
    }

    public static ReadOnlyConfig fromArray(Object[] entries) {
        return create(entries);
    }

    public static ReadOnlyConfig create(Object[] entries) {
        return new ImmutableStringMap(entries);
    }

    @Override
    public String getEntryValue(String key) {
        MapValue mapValue = lookup(key);
        // Null when the key is absent.
        return mapValue != null ? mapValue.getValue() : null;
    }
}
