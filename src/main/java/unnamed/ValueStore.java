package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for reading values from a preferences store.
 *
 * @see MutablePreferences
 */
public abstract class ValueStore {
    /**
     * Keys compare and hash by name only, so keys with the same name but different type arguments
     * are equal.
     */
    public static final class Key<T> {
        @NonNull
        public final String name;


        /**
         * Creates a new key with the given name.
         *
         * @param name The name of the key.
         */
        public Key(@NonNull String name) {
            this.name = name;
        }

        /**
         * The name of the key.
         */
        @NonNull
        public final String getName() {
            return name;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            // A null argument fails the instanceof check and gives false.
            if (o instanceof Key<?>) {
                return Intrinsics.areEqual(name, ((Key<?>) o).name);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        @NonNull
        public String toString() {
            return name;
        }
    }


    public static final class Entry<T> {
        public Key<T> key;
        public T value;

        public final Key<T> getKey() {
            return key;
        }

        public final T getValue() {
            return value;
        }
    }

    /**
     * Returns a copy of the current entries.
     */
    @NonNull
    public final MutablePreferences snapshot() {
        // This differs from snapshotOrdered only in the false flag passed to MutablePreferences.
        return new MutablePreferences(MapConversions.toMutableMap(getEntries()), false);
    }

    /**
     * Returns a copy of the current entries.
     */
    @NonNull
    public final ValueStore snapshotOrdered() {
        return new MutablePreferences(MapConversions.toMutableMap(getEntries()), true);
    }

    /**
     * Returns a map of this object's preferences, as keys to typed values.
     *
     * <p><em>Note:</em> The values in the map won't be of a uniform type and must be
     * appropriately cast when using them.
     */
    @NonNull
    public abstract Map<Key<?>, Object> getEntries();

    /**
     * Returns the stored value for key {@code key}.
     */
    public abstract <T> T getValue3(@NonNull Key<T> key);
}
