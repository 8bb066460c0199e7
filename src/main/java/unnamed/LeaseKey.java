package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;

public final class LeaseKey {
    public final byte[] bytes;

    public LeaseKey(byte[] bArr) {
        if (bArr == null || bArr.length != 16) {
            ArgumentChecks.fail("A lease key must be exactly 16 bytes");
            throw null;
        }
        this.bytes = (byte[]) bArr.clone();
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
        byte[] bArr = this.bytes;
        return (byte[]) bArr.clone();
    }

    @Override
    public String toString() {
        return "LeaseKey{" + HexUtil.toHex(this.bytes) + "}";
    }

    public boolean isZero() {
        for (byte b : this.bytes) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    public static LeaseKey fromUuid(UUID uuid) {
        ByteBuffer allocate = ByteBuffer.allocate(16);
        allocate.putLong(uuid.getMostSignificantBits());
        allocate.putLong(uuid.getLeastSignificantBits());
        return new LeaseKey(allocate.array());
    }

    public static LeaseKey random() {
        return fromUuid(UUID.randomUUID());
    }
}
