/*
 * Builds a 256-entry table of 128-bit values, each two longs, from a 16-byte key, then folds a
 * 16-byte block through it one byte at a time. writeChunk creates or reuses the table, and flush
 * overwrites buf with the folded result, so flush needs a prior writeChunk.
 */
package unnamed;

public class GhashSink implements ChunkSink {
    public byte[] hashKey;
    public long[][] table;

    @Override
    public void writeChunk(byte[] buf) {
        if (table == null) {
            // The first call only allocates. Later calls compare keys with a constant-time check
            // and rebuild only when the key differs.
            table = new long[256][2];
        } else if (GhashMath.equalsConstantTime(hashKey, buf) != 0) {
            // Same key as before: the table is still valid.
            return;
        }

        hashKey = new byte[16];
        GhashMath.copyBlock(buf, hashKey);

        GhashMath.loadLongs(hashKey, table[1]);
        GhashMath.divideByX(table[1], table[1]);
        // Entry i is entry i/2 passed through multiplyByX, and entry i + 1 is entry i XOR entry 1.
        // For example, table[3] = table[2] ^ table[1].
        for (int i = 2; i < 256; i += 2) {
            GhashMath.multiplyByX(table[i >> 1], table[i]);
            GhashMath.xorLongs(table[i], table[1], table[i + 1]);
        }
    }

    @Override
    public void flush(byte[] buf) {
        // Folding starts from the last byte and moves toward byte 0.
        long[] y = this.table[buf[15] & 255];
        long zHi = y[0];
        long zLo = y[1];

        for (int i = 14; i >= 0; --i) {
            y = this.table[buf[i] & 255];
            // m holds the byte that shifts out of zLo. It is folded back into zHi with shifts of
            // 0, 1, 2 and 7.
            long m = zLo << 56;
            zLo = (zLo >>> 8 | zHi << 56) ^ y[1];
            zHi = y[0] ^ zHi >>> 8 ^ m ^ m >>> 1 ^ m >>> 2 ^ m >>> 7;
        }

        BytePacking.writeLong(zHi, buf, 0);
        BytePacking.writeLong(zLo, buf, 8);
    }
}
