/*
 * Fixed table of named parameter sets. Each set is built from a name and eleven integers, and
 * getters derive sizes from those integers. The names vary by category (cat1, cat3 and cat5 with
 * 128, 192 and 256 security bits), by field (gf2, gf16 and gf256 with fieldBytes 1, 4 and 8), by a
 * fast or short variant, and by an r3 or r5 suffix. getSignatureBytes, getSeedBytes, getBlockBytes
 * and getRowCount compute values instead of returning the fields of the same name, so a field and
 * its getter can differ.
 */
package unnamed;

public class MqomParams {

    /**
     * In every category, fast sets use blockSize 8, lengthBytes 8 and vectorBytes 0, and short
     * sets use 16, 11 and 1. The signatureBytes and seedBytes arguments are equal in each set, and
     * the last argument equals the name's r suffix.
     */
    public static final MqomParams CAT1_GF2_FAST_R3 = new MqomParams("mqom2-cat1-gf2-fast-r3", 128, 1, 8, 160, 160, 17, 8, 20, 9, 0, 3);

    public static final MqomParams CAT1_GF2_FAST_R5 = new MqomParams("mqom2-cat1-gf2-fast-r5", 128, 1, 8, 160, 160, 17, 8, 16, 9, 0, 5);

    public static final MqomParams CAT1_GF2_SHORT_R3 = new MqomParams("mqom2-cat1-gf2-short-r3", 128, 1, 16, 160, 160, 12, 11, 10, 8, 1, 3);

    public static final MqomParams CAT1_GF2_SHORT_R5 = new MqomParams("mqom2-cat1-gf2-short-r5", 128, 1, 16, 160, 160, 12, 11, 8, 8, 1, 5);

    public static final MqomParams CAT1_GF16_FAST_R3 = new MqomParams("mqom2-cat1-gf16-fast-r3", 128, 4, 8, 56, 56, 17, 8, 28, 9, 0, 3);

    public static final MqomParams CAT1_GF16_FAST_R5 = new MqomParams("mqom2-cat1-gf16-fast-r5", 128, 4, 8, 56, 56, 17, 8, 16, 9, 0, 5);

    public static final MqomParams CAT1_GF16_SHORT_R3 = new MqomParams("mqom2-cat1-gf16-short-r3", 128, 4, 16, 56, 56, 12, 11, 14, 8, 1, 3);

    public static final MqomParams CAT1_GF16_SHORT_R5 = new MqomParams("mqom2-cat1-gf16-short-r5", 128, 4, 16, 56, 56, 12, 11, 8, 8, 1, 5);

    public static final MqomParams CAT1_GF256_FAST_R3 = new MqomParams("mqom2-cat1-gf256-fast-r3", 128, 8, 8, 48, 48, 17, 8, 48, 9, 0, 3);

    public static final MqomParams CAT1_GF256_FAST_R5 = new MqomParams("mqom2-cat1-gf256-fast-r5", 128, 8, 8, 48, 48, 17, 8, 16, 9, 0, 5);

    public static final MqomParams CAT1_GF256_SHORT_R3 = new MqomParams("mqom2-cat1-gf256-short-r3", 128, 8, 16, 48, 48, 12, 11, 24, 8, 1, 3);

    public static final MqomParams CAT1_GF256_SHORT_R5 = new MqomParams("mqom2-cat1-gf256-short-r5", 128, 8, 16, 48, 48, 12, 11, 8, 8, 1, 5);

    /**
     * Category 3 sets use 192 security bits, so getBlockBytes() is 24.
     */
    public static final MqomParams CAT3_GF2_FAST_R3 = new MqomParams("mqom2-cat3-gf2-fast-r3", 192, 1, 8, 240, 240, 27, 8, 30, 3, 0, 3);

    public static final MqomParams CAT3_GF2_FAST_R5 = new MqomParams("mqom2-cat3-gf2-fast-r5", 192, 1, 8, 240, 240, 27, 8, 24, 3, 0, 5);

    public static final MqomParams CAT3_GF2_SHORT_R3 = new MqomParams("mqom2-cat3-gf2-short-r3", 192, 1, 16, 240, 240, 18, 11, 15, 12, 1, 3);

    public static final MqomParams CAT3_GF2_SHORT_R5 = new MqomParams("mqom2-cat3-gf2-short-r5", 192, 1, 16, 240, 240, 18, 11, 12, 12, 1, 5);

    public static final MqomParams CAT3_GF16_FAST_R3 = new MqomParams("mqom2-cat3-gf16-fast-r3", 192, 4, 8, 84, 84, 27, 8, 42, 3, 0, 3);

    public static final MqomParams CAT3_GF16_FAST_R5 = new MqomParams("mqom2-cat3-gf16-fast-r5", 192, 4, 8, 84, 84, 27, 8, 24, 3, 0, 5);

    public static final MqomParams CAT3_GF16_SHORT_R3 = new MqomParams("mqom2-cat3-gf16-short-r3", 192, 4, 16, 84, 84, 18, 11, 21, 12, 1, 3);

    public static final MqomParams CAT3_GF16_SHORT_R5 = new MqomParams("mqom2-cat3-gf16-short-r5", 192, 4, 16, 84, 84, 18, 11, 12, 12, 1, 5);

    public static final MqomParams CAT3_GF256_FAST_R3 = new MqomParams("mqom2-cat3-gf256-fast-r3", 192, 8, 8, 72, 72, 27, 8, 72, 3, 0, 3);

    public static final MqomParams CAT3_GF256_FAST_R5 = new MqomParams("mqom2-cat3-gf256-fast-r5", 192, 8, 8, 72, 72, 27, 8, 24, 3, 0, 5);

    public static final MqomParams CAT3_GF256_SHORT_R3 = new MqomParams("mqom2-cat3-gf256-short-r3", 192, 8, 16, 72, 72, 18, 11, 36, 12, 1, 3);

    public static final MqomParams CAT3_GF256_SHORT_R5 = new MqomParams("mqom2-cat3-gf256-short-r5", 192, 8, 16, 72, 72, 18, 11, 12, 12, 1, 5);

    /**
     * Category 5 sets use 256 security bits, so getBlockBytes() is 32.
     */
    public static final MqomParams CAT5_GF2_FAST_R3 = new MqomParams("mqom2-cat5-gf2-fast-r3", 256, 1, 8, 320, 320, 36, 8, 40, 4, 0, 3);

    public static final MqomParams CAT5_GF2_FAST_R5 = new MqomParams("mqom2-cat5-gf2-fast-r5", 256, 1, 8, 320, 320, 36, 8, 32, 4, 0, 5);

    public static final MqomParams CAT5_GF2_SHORT_R3 = new MqomParams("mqom2-cat5-gf2-short-r3", 256, 1, 16, 320, 320, 25, 11, 20, 6, 1, 3);

    public static final MqomParams CAT5_GF2_SHORT_R5 = new MqomParams("mqom2-cat5-gf2-short-r5", 256, 1, 16, 320, 320, 25, 11, 16, 6, 1, 5);

    public static final MqomParams CAT5_GF16_FAST_R3 = new MqomParams("mqom2-cat5-gf16-fast-r3", 256, 4, 8, 116, 116, 36, 8, 58, 4, 0, 3);

    public static final MqomParams CAT5_GF16_FAST_R5 = new MqomParams("mqom2-cat5-gf16-fast-r5", 256, 4, 8, 116, 116, 36, 8, 32, 4, 0, 5);

    public static final MqomParams CAT5_GF16_SHORT_R3 = new MqomParams("mqom2-cat5-gf16-short-r3", 256, 4, 16, 116, 116, 25, 11, 29, 6, 1, 3);

    public static final MqomParams CAT5_GF16_SHORT_R5 = new MqomParams("mqom2-cat5-gf16-short-r5", 256, 4, 16, 116, 116, 25, 11, 16, 6, 1, 5);

    public static final MqomParams CAT5_GF256_FAST_R3 = new MqomParams("mqom2-cat5-gf256-fast-r3", 256, 8, 8, 96, 96, 36, 8, 96, 4, 0, 3);

    public static final MqomParams CAT5_GF256_FAST_R5 = new MqomParams("mqom2-cat5-gf256-fast-r5", 256, 8, 8, 96, 96, 36, 8, 32, 4, 0, 5);

    public static final MqomParams CAT5_GF256_SHORT_R3 = new MqomParams("mqom2-cat5-gf256-short-r3", 256, 8, 16, 96, 96, 25, 11, 48, 6, 1, 3);

    public static final MqomParams CAT5_GF256_SHORT_R5 = new MqomParams("mqom2-cat5-gf256-short-r5", 256, 8, 16, 96, 96, 25, 11, 16, 6, 1, 5);

    public final String name;
    public final int securityBits;
    public final int fieldBytes;
    public final int blockSize;
    public final int signatureBytes;
    public final int seedBytes;
    public final int blockBytes;
    public final int lengthBytes;
    public final int rowCount;
    public final int columnCount;
    public final int vectorBytes;
    public final int keyBytes;

    /**
     * Arguments are stored in the order listed, with no validation. A fieldBytes of 0 would make
     * getRowCount divide by zero.
     */
    public MqomParams(
            String name,
            int securityBits,
            int fieldBytes,
            int blockSize,
            int signatureBytes,
            int seedBytes,
            int blockBytes,
            int lengthBytes,
            int rowCount,
            int columnCount,
            int vectorBytes,
            int keyBytes
    ) {
        this.name = name;
        this.securityBits = securityBits;
        this.fieldBytes = fieldBytes;
        this.blockSize = blockSize;
        this.signatureBytes = signatureBytes;
        this.seedBytes = seedBytes;
        this.blockBytes = blockBytes;
        this.lengthBytes = lengthBytes;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.vectorBytes = vectorBytes;
        this.keyBytes = keyBytes;
    }

    public String getName() {
        return name;
    }

    /**
     * Adds the derived seed size to signatureBytes scaled by field size. CAT1_GF2_FAST_R3: 52 +
     * 160*1/8 = 52 + 20 = 72. CAT1_GF16_FAST_R3: 60 + 56*4/8 = 60 + 28 = 88.
     */
    public int getSignatureBytes() {
        return getSeedBytes() + scaleByFieldSize(signatureBytes);
    }

    /**
     * Multiplies before dividing, so the only truncation is the final division by 8; for example
     * 56*4/8 = 28.
     */
    public int scaleByFieldSize(int v) {
        return v * fieldBytes / 8;
    }

    /**
     * Twice getBlockBytes(), plus seedBytes divided by getRowCount() and scaled by blockSize.
     * CAT1_GF2_FAST_R3: 2*16 + (160/8)*8/8 = 32 + 20 = 52. CAT1_GF2_SHORT_R3: 2*16 + (160/16)*16/8
     * = 32 + 20 = 52. The inner integer division truncates first when seedBytes is not a multiple
     * of the row count.
     */
    public int getSeedBytes() {
        return (getBlockBytes() << 1) + scaleByBlockSize(seedBytes / getRowCount());
    }

    public int scaleByBlockSize(int v) {
        return v * blockSize / 8;
    }

    /**
     * Security bits converted to bytes: 128, 192 and 256 give 16, 24 and 32.
     */
    public int getBlockBytes() {
        return securityBits / 8;
    }

    /**
     * blockSize divided by fieldBytes, not the rowCount field. For example, gf2 fast gives 8/1 =
     * 8, gf16 short gives 16/4 = 4, and gf256 fast gives 8/8 = 1.
     */
    public int getRowCount() {
        return blockSize / fieldBytes;
    }
}
