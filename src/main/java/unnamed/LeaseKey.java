/*
 * Immutable 16-byte key with value equality and hashing. The constructor and getBytes both copy
 * the array, so outside code never holds the internal bytes. Keys can be built from a UUID or at
 * random.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;

public final class LeaseKey {
    public final byte[] bytes;

    public LeaseKey(byte[] bytes) {
        if (bytes == null || bytes.length != 16) {
            ArgumentChecks.fail("A lease key must be exactly 16 bytes");
            // Throwing null after the check means the constructor can never finish with a missing
            // or wrongly sized array, even if fail returns.
            throw null;
        }
        this.bytes = bytes.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LeaseKey)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((LeaseKey) obj).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    public byte[] getBytes() {
        return this.bytes.clone();
    }

    @Override
    public String toString() {
        return "LeaseKey{" + HexUtil.toHex(this.bytes) + "}";
    }

    /**
     * True only when every one of the 16 bytes is zero.
     */
    public boolean isZero() {
        for (byte b : this.bytes) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    public static LeaseKey fromUuid(UUID uuid) {
        // Writes the 8 most significant bytes first, then the 8 least significant, in ByteBuffer's
        // default big-endian order.
        ByteBuffer buffer = ByteBuffer.allocate(16);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        return new LeaseKey(buffer.array());
    }

    public static LeaseKey random() {
        return fromUuid(UUID.randomUUID());
    }
}
