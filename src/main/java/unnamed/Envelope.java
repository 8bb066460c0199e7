/*
 * Abstract holder that pairs a TagValue handle with a payload supplied by subclasses. Two
 * envelopes are equal when they have the same runtime class, the very same handle instance and
 * equal payloads, where null matches only null. The hash uses the handle alone.
 */
package unnamed;

/**
 * Wraps a payload together with a handle.
 */
public abstract class Envelope<T> {
    public TagValue handle;

    public Envelope(TagValue msgHandle) {
        handle = msgHandle;
    }

    public abstract T getPayload();


    public TagValue getHandle() {
        return handle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        Envelope<?> that = (Envelope<?>) other;

        // The handle is compared by reference, not with equals.
        if (handle != that.handle) return false;
        if (this.getPayload() != null) {
            return this.getPayload().equals(that.getPayload());
        }
        if (that.getPayload() == null) return true;


        return false;
    }

    @Override
    public int hashCode() {
        // Equal envelopes share one handle instance, so hashing only the handle agrees with
        // equals; a null handle makes this throw.
        return handle.hashValue();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append("[");
        sb.append(payloadText());
        sb.append("]");
        return sb.toString();
    }

    public String payloadText() {
        if (this.getPayload() != null) {
            return this.getPayload().toString();
        }
        // For a null payload, toString appends this null as the text "null".
        return null;
    }
}
