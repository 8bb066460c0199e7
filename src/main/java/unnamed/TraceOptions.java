/*
 * An immutable one-byte set of trace flags whose lowest bit marks sampling. The Builder edits that
 * byte with bitwise operations, and build wraps it in a new instance. Equality and hashing compare
 * only the byte.
 */
package unnamed;

import java.util.Arrays;

public final class TraceOptions {
    public static final TraceOptions DEFAULT = fromByte((byte) 0);
    public final byte options;

    public static final class Builder {
        public byte options;

        public Builder(byte b) {
            this.options = b;
        }

        public TraceOptions build() {
            return TraceOptions.fromByte(this.options);
        }

        public Builder setSampled(boolean sampled) {
            if (sampled) {
                this.options = (byte) (this.options | 1);
            } else {
                // Masking with -2 (every bit except the lowest) clears only the sampled bit and
                // keeps the other flags, so 0b11 becomes 0b10.
                this.options = (byte) (this.options & (-2));
            }
            return this;
        }
    }

    public TraceOptions(byte b) {
        this.options = b;
    }

    public static Builder builder() {
        return new Builder((byte) 0);
    }

    public static TraceOptions fromByte(byte b) {
        return new TraceOptions(b);
    }

    /**
     * True when any bit of mask is set, not necessarily all of them.
     */
    public final boolean hasOption(int mask) {
        return (this.options & mask) != 0;
    }

    public boolean isSampled() {
        return hasOption(1);
    }

    @Override
    public String toString() {
        // Only the sampled flag is printed, so two instances that differ in other bits print alike
        // yet are unequal.
        return "TraceOptions{sampled=" + isSampled() + "}";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new byte[]{this.options});
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TraceOptions)) {
            return false;
        }
        return this.options == ((TraceOptions) obj).options;
    }
}
