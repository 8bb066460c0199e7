/*
 * Builds time-ordered version 7 UUIDs from a millisecond timestamp and ten random bytes. All state
 * is static and guarded by one lock. A new timestamp refreshes the bytes from SecureRandom, while
 * a repeated one adds one to them, so UUIDs within one millisecond keep increasing. The first two
 * bytes fill the low 16 bits of the high word and the other eight form the low word, before
 * buildUuid writes the version and variant bits.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class UuidV7Generator {
    public static final UuidV7Generator instance = new UuidV7Generator();
    public static long lastTimestamp = -1L;
    public static final byte[] randomBytes = new byte[10];
    public static final Random random = new SecureRandom();
    public static final Lock lock = new ReentrantLock();

    public final UUID fromTimestamp(long timestamp) {
        return generate(timestamp);
    }

    public final UUID generate(long timestamp) {
        lock.lock();

        try {
            int carry;
            long v;
            if (timestamp == lastTimestamp) {
                // same millisecond: increment the random bytes as a big-endian counter
                carry = 1;
                int i = 9;
                if (i >= 0) {
                    do {
                        if (carry != 0) {
                            byte currentVal = randomBytes[i];
                            // A carry goes on only when the byte was 0xFF (-1), which wraps to 0;
                            // for example, trailing bytes 00 FF become 01 00.
                            carry = currentVal == -1 ? 1 : 0;
                            randomBytes[i] = (byte)(currentVal + 1);
                        }
                    } while(i-- > 0);
                }
                // When all ten bytes were 0xFF they have already wrapped to zero, so this call
                // throws and the next call in the same millisecond yields ...01.
                if(carry != 0) throw new IllegalStateException("overflow on same millisecond");
            } else {
                lastTimestamp = timestamp;
                random.nextBytes(randomBytes);
            }

            // Shifting by 16 puts the timestamp above the random short; for example, timestamp 1
            // with bytes 0x12 0x34 gives 0x11234 before the version bits are written.
            v = timestamp << 16 | readShort(randomBytes, 0);
            return buildUuid(v, readLong(randomBytes, 2));
        } finally {
            lock.unlock();
        }
    }

    public final UUID generateNow() {
        return fromTimestamp(System.currentTimeMillis());
    }

    public final long readShort(byte[] b, int offset) {
        return ((long)b[offset] & 255) << 8 | (long)b[offset + 1] & 255;
    }

    /**
     * The mask ~0xF000 followed by 0x7000 overwrites the top four bits of the random short with 7,
     * and the low word keeps 62 random bits under a top pair of 10.
     */
    public final UUID buildUuid(long h, long l) {
        // sets version 7 and the IETF variant bits
        return new UUID(h & -61441L | 28672L, l << 2 >>> 2 | Long.MIN_VALUE);
    }

    public final long readInt(byte[] b, int offset) {
        // Assembles four bytes big-endian into a signed int that is widened to long with sign
        // extension.
        return (long)((b[offset] << 24) + ((b[offset + 1] & 255) << 16) + ((b[offset + 2] & 255) << 8) + (b[offset + 3] & 255));
    }

    public final long readLong(byte[] b, int offset) {
        // Shifting the second int left and then unsigned right by 32 drops its sign extension, so
        // adding it cannot disturb the high half.
        return (readInt(b, offset) << 32) + (readInt(b, offset + 4) << 32 >>> 32);
    }
}
