/*
 * Keyed bag of extra values whose equality, hash and text form all come from one insertion-ordered
 * map. Subclasses supply lookup through get2. Empty is a shared instance whose lookups always
 * return null.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CreationExtras {
    public static final Companion Companion = new Companion(null);
    /**
     * LinkedHashMap keeps insertion order, so toString lists the extras in the order they were
     * put.
     */
    public final Map<Key<?>, Object> extras = new LinkedHashMap<>();

    public abstract <T> T get2(Key<T> key);

    public interface Key<T> {
    }

    @Override
    public boolean equals(Object obj) {
        // Equality checks only the extras maps, so two different subclasses holding equal maps
        // compare equal.
        return (obj instanceof CreationExtras) && Checks2.areEqual(this.extras, ((CreationExtras) obj).extras);
    }

    @Override
    public int hashCode() {
        return this.extras.hashCode();
    }

    public final Map<Key<?>, Object> getExtras() {
        return this.extras;
    }

    @Override
    public String toString() {
        return "CreationExtras(extras=" + this.extras + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    // Holds no extras; every lookup yields null
    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();

        @Override
        public <T> T get2(Key<T> key) {
            return null;
        }
    }
}
