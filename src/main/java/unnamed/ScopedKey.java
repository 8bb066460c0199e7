/*
 * Value key that pairs a group with a name. Equality requires the exact class and equal group and
 * name, and the hash combines both.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A compound key combining a group name with a key name.
 */
public final class ScopedKey {
    public static final Companion Companion = new Companion(null);
    public static final Map<String, Map<String, ScopedKey>> keysByGroup = new LinkedHashMap<>();
    public final String group;
    public final String name;

    public ScopedKey(String group, String name) {
        this.group = group;
        this.name = name;
    }

    public final String getGroup() {
        return this.group;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        // A null argument or a subclass instance yields a class different from ScopedKey, so
        // equals returns false.
        Class c = other != null ? other.getClass() : null;
        if (!Objects2.objectsEqual(ScopedKey.class, c)) {
            return false;
        }

        other.getClass();
        final ScopedKey scopedKey = (ScopedKey) other;

        return (Objects2.objectsEqual(this.group, scopedKey.group) && Objects2.objectsEqual(this.name, scopedKey.name));
    }

    @Override
    public int hashCode() {
        // The hash is group hash times 31 plus name hash. Both fields must be non-null, or this
        // throws NullPointerException.
        return this.group.hashCode() * 31 + this.name.hashCode();
    }

    @Override
    public String toString() {
        // Renders as the group, a colon, a space and the name, for example "ui: theme".
        return group + ": " + name;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
