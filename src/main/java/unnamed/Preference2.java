/*
 * Immutable key and nullable Long value pair with value equality. The boolean constructor stores
 * true as 1 and false as 0, so Preference2("a", true) equals Preference2("a", 1L). It is usable as
 * a map key or set entry.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Preference2 {
    public final String key;
    public final Long value;

    public Preference2(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return this.key;
    }

    public final Long getValue() {
        return this.value;
    }

    public Preference2(String key, boolean flag) {
        this(key, Long.valueOf(flag ? 1L : 0L));
    }

    @Override
    public String toString() {
        return "Preference(" + "key=" + this.key + ", " + "value=" + this.value + ")";

    }

    @Override
    public int hashCode() {
        // Combines the key hash times 31 with the value hash, using 0 for a null value, so equal
        // pairs hash alike.
        return this.key.hashCode() * 31 + (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Preference2)) {
            return false;
        }
        Preference2 b = (Preference2) other;
        // Intrinsics.areEqual compares with null handling, so two null values count as equal.
        if (!Intrinsics.areEqual(this.key, b.key)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.value, b.value)) {
            return false;
        }

        return true;
    }

}
