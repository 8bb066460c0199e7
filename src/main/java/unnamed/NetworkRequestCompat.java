/*
 * Wraps an arbitrary object that unwrap casts to NetworkRequest, with equals and hashCode driven
 * by the wrapped object alone. A log tag is exposed both through a static getter and through a
 * Companion instance.
 */
package unnamed;

import android.net.NetworkRequest;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Wraps a [NetworkRequest] held as a plain object.
 */
public final class
NetworkRequestCompat {

    public final Object wrapped;

    public NetworkRequestCompat(Object networkObject) {
        wrapped = networkObject;
    }

    /**
     * When bit 1 of mask is set, the argument counts as omitted and wrapped becomes null; the
     * marker is never read.
     */
    public NetworkRequestCompat(Object networkObject, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : networkObject);
    }

    public static final String getTag() {
        return TAG;
    }

    public final NetworkRequest unwrap(){
        // A wrapped value other than a NetworkRequest makes this cast throw ClassCastException; a
        // null wrapped value is returned as null.
        return (NetworkRequest)wrapped;
    }
    @Override
    public String toString() {
        return "NetworkRequestCompat(wrapped=" + wrapped + ')';
    }

    @Override
    public int hashCode() {
        return wrapped == null ? 0 : wrapped.hashCode();
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) { return true; }

        if (!(other instanceof NetworkRequestCompat)) { return false; }

        // Two wrappers are equal when objectsEqual reports their wrapped values equal, whatever
        // the wrappers' identity.
        return KotlinStubsKt.objectsEqual(wrapped,
                ((NetworkRequestCompat)other).wrapped);
    }

    public static final class Companion {
        public final String getTag() {
            return TAG;
        }

        public Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Companion.getTag and the static getTag both return TAG, which is computed once during class
     * initialization.
     */
    public static final Companion Companion = new Companion(null);
    public static final String TAG = Logger2.createTag("NetworkRequestCompat");
}
