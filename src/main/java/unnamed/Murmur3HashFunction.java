/*
 * MurmurHash3 128-bit hashing, where Murmur3HashFunction holds only a seed and creates a fresh
 * Murmur3Hasher for each hash. processBlock consumes 16 bytes per call as two longs,
 * processRemaining mixes a tail of 1 to 15 bytes, and buildResult finishes the two 64-bit lanes
 * into a 16-byte HashCode. The lanes and the byte count live in the hasher, and buildResult
 * mutates them, so a hasher yields one result.
 */
package unnamed;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Murmur3HashFunction extends BaseProcessor implements Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * The seed is the only state, and equals and hashCode depend on it alone, so two functions
     * with the same seed are interchangeable.
     */
    public final int seed;

    public Murmur3HashFunction(int seed) {
        this.seed = seed;
    }

    @Override public Hasher newHasher() {
        return new Murmur3Hasher(seed);
    }

    @Override public String toString() {
        return "Hashing.murmur3_128(" + seed + ")";
    }

    @Override public boolean equals(Object object) {
        if (object instanceof Murmur3HashFunction) {
            Murmur3HashFunction other = (Murmur3HashFunction) object;
            return seed == other.seed;
        }
        return false;
    }

    @Override public int hashCode() {
        // With seed 0 this is just the class's own hash code.
        return Murmur3HashFunction.class.hashCode() ^ seed;
    }

    public static final Provider7 ZERO_SEED_FUNCTION = new Murmur3HashFunction(0);
    /**
     * Seeds.RANDOM_SEED is read once when this class initialises, so every use of this constant
     * shares that seed.
     */
    public static final Provider7 RANDOM_SEED_FUNCTION = new Murmur3HashFunction(Seeds.RANDOM_SEED);

    public static final class Murmur3Hasher extends BlockBuffer {
        public long hash1;
        public long hash2;
        public int length;

        public Murmur3Hasher(int seed) {
            // 16 matches processBlock, which reads two 8-byte longs per block.
            super(16);
            // The int seed is sign-extended into both lanes, so seed -1 starts both lanes with
            // every bit set.
            hash1 = seed;
            hash2 = seed;
            length = 0;
        }

        // Final avalanche mix of a 64-bit value.
        public static long fmix64(long k) {
            k ^= k >>> 33;
            k *= 0xff51afd7ed558ccdL;
            k ^= k >>> 33;
            k *= 0xc4ceb9fe1a85ec53L;
            k ^= k >>> 33;
            return k;
        }

        public static long mixK1(long k1) {
            k1 *= 0x87c37b91114253d5L;
            k1 = Long.rotateLeft(k1, 31);
            k1 *= 0x4cf5ad432745937fL;
            return k1;
        }

        public static long mixK2(long k2) {
            k2 *= 0x4cf5ad432745937fL;
            k2 = Long.rotateLeft(k2, 33);
            k2 *= 0x87c37b91114253d5L;
            return k2;
        }

        @Override public void processBlock(ByteBuffer buffer) {
            long k1 = buffer.getLong();
            long k2 = buffer.getLong();
            mixBlock(k1, k2);
            // length counts input bytes, and buildResult folds it into both lanes.
            length += 16;
        }

        public final void mixBlock(long k1, long k2) {
            hash1 ^= mixK1(k1);
            hash1 = Long.rotateLeft(hash1, 27);
            hash1 += hash2;
            hash1 = hash1 * 5 + 0x52dce729;

            // This step reads the hash1 just updated above, so the two halves must run in this
            // order.
            hash2 ^= mixK2(k2);
            hash2 = Long.rotateLeft(hash2, 31);
            hash2 += hash1;
            hash2 = hash2 * 5 + 0x38495ab5;
        }

        @Override public void processRemaining(ByteBuffer buffer) {
            long k1 = 0L;
            long k2 = 0L;
            length += buffer.remaining();
            // The tail holds 1 to 15 bytes; any other count reaches the default branch.
            switch (buffer.remaining()) {
                // Cases fall through, putting bytes 8 to 14 in k2 and bytes 0 to 7 in k1, lower
                // index in lower bits. Indices are absolute from 0. With 10 bytes left, byte 9
                // lands in bits 8-15 of k2 and byte 8 in bits 0-7, then k1 takes bytes 0 to 7.
                case 15:
                    k2 ^= (long) ByteUtils2.toUnsigned(buffer.get(14)) << 48;
                case 14:
                    k2 ^= (long) ByteUtils2.toUnsigned(buffer.get(13)) << 40;
                case 13:
                    k2 ^= (long) ByteUtils2.toUnsigned(buffer.get(12)) << 32;
                case 12:
                    k2 ^= (long) ByteUtils2.toUnsigned(buffer.get(11)) << 24;
                case 11:
                    k2 ^= (long) ByteUtils2.toUnsigned(buffer.get(10)) << 16;
                case 10:
                    k2 ^= (long) ByteUtils2.toUnsigned(buffer.get(9)) << 8;
                case 9:
                    k2 ^= (long) ByteUtils2.toUnsigned(buffer.get(8));
                case 8:
                    // Takes bytes 0 to 7 in one read, using the buffer's byte order.
                    k1 = buffer.getLong();
                    break;
                case 7:
                    k1 ^= (long) ByteUtils2.toUnsigned(buffer.get(6)) << 48;
                case 6:
                    k1 ^= (long) ByteUtils2.toUnsigned(buffer.get(5)) << 40;
                case 5:
                    k1 ^= (long) ByteUtils2.toUnsigned(buffer.get(4)) << 32;
                case 4:
                    k1 ^= (long) ByteUtils2.toUnsigned(buffer.get(3)) << 24;
                case 3:
                    k1 ^= (long) ByteUtils2.toUnsigned(buffer.get(2)) << 16;
                case 2:
                    k1 ^= (long) ByteUtils2.toUnsigned(buffer.get(1)) << 8;
                case 1:
                    k1 ^= (long) ByteUtils2.toUnsigned(buffer.get(0));
                    break;
                default:
                    Unreachable.fail("Should never get here.");
                    return;
            }
            // A tail of 8 or fewer bytes leaves k2 at 0, and mixK2(0) is 0, so hash2 is unchanged.
            // The tail skips the rotate-and-add steps of mixBlock.
            hash1 ^= mixK1(k1);
            hash2 ^= mixK2(k2);
        }

        @Override public HashCode buildResult() {
            // This mutates the lanes, so a second call would start from already finished values
            // and not repeat the first result.
            hash1 ^= length;
            hash2 ^= length;

            hash1 += hash2;
            hash2 += hash1;

            hash1 = fmix64(hash1);
            hash2 = fmix64(hash2);

            hash1 += hash2;
            hash2 += hash1;

            // The output is hash1 then hash2, each written little-endian, for 16 bytes in all.
            return HashCode.fromBytes(ByteBuffer.wrap(new byte[16]).order(ByteOrder.LITTLE_ENDIAN).putLong(hash1).putLong(hash2).array());
        }
    }
}
