/*
 * Immutable value pairing an int stamp with a millisecond start time. Equality, hashing and the
 * text form use both fields, so two stamps with the same number but different start times are
 * unequal.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoadStamp {

    public final int stamp;

    public final long startedAt;

    public LoadStamp(int stamp, long startedAt) {
        this.stamp = stamp;
        this.startedAt = startedAt;
    }

    // Default-argument form: bit 2 of the mask means startedAt was omitted and defaults to now.
    public LoadStamp(int stamp, long startedAt, int defaultsMask, DefaultConstructorMarker marker) {
        this(stamp, (defaultsMask & 2) != 0 ? System.currentTimeMillis() : startedAt);
    }

    public final int getStamp() {
        return this.stamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof LoadStamp))
            return false;

        LoadStamp other = (LoadStamp) obj;

        if (this.stamp != other.stamp)
            return false;

        return this.startedAt == other.startedAt;
    }

    @Override
    public int hashCode() {
        // Example: stamp 2 with startedAt 0 hashes to 2 * 31 + 0 = 62.
        return Integer.hashCode(this.stamp) * 31 + Long.hashCode(this.startedAt);
    }

    @Override
    public String toString() {
        return "LoadStamp(stamp=" + this.stamp + ", startedAt=" + this.startedAt + ")";
    }
}
