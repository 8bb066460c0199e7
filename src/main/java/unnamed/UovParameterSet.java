/*
 * Holds one fixed parameter set per named variant and derives key sizes in bytes from the field
 * order, the variable and equation counts, and the variant index. Sizes are built from three
 * blocks: vinegar-vinegar, vinegar-oil and oil-oil terms. Each block is scaled by oilSlots(), the
 * bytes needed for numEqs field elements.
 */
package unnamed;

// The twelve UOV parameter sets (uov-is/ip/iii/v in base, pkc, and pkc-skc form)
public class UovParameterSet {
    public static final UovParameterSet IS_BASE = new UovParameterSet("uov-is", 16, 160, 64, 32, 0);
    public static final UovParameterSet IS_PKC = new UovParameterSet("uov-is-pkc", 16, 160, 64, 32, 1);
    public static final UovParameterSet IS_PKC_SKC = new UovParameterSet("uov-is-pkc-skc", 16, 160, 64, 32, 2);
    public static final UovParameterSet IP_BASE = new UovParameterSet("uov-ip", 256, 112, 44, 32, 0);
    public static final UovParameterSet IP_PKC = new UovParameterSet("uov-ip-pkc", 256, 112, 44, 32, 1);
    public static final UovParameterSet IP_PKC_SKC = new UovParameterSet("uov-ip-pkc-skc", 256, 112, 44, 32, 2);
    public static final UovParameterSet III_BASE = new UovParameterSet("uov-iii", 256, 184, 72, 48, 0);
    public static final UovParameterSet III_PKC = new UovParameterSet("uov-iii-pkc", 256, 184, 72, 48, 1);
    public static final UovParameterSet III_PKC_SKC = new UovParameterSet("uov-iii-pkc-skc", 256, 184, 72, 48, 2);
    public static final UovParameterSet V_BASE = new UovParameterSet("uov-v", 256, 244, 96, 64, 0);
    public static final UovParameterSet V_PKC = new UovParameterSet("uov-v-pkc", 256, 244, 96, 64, 1);
    public static final UovParameterSet V_PKC_SKC = new UovParameterSet("uov-v-pkc-skc", 256, 244, 96, 64, 2);

    public final int fieldOrder;
    public final int numEqs;
    public final int numVinegar;
    public final int numVars;
    public final int saltBytes;
    public final String variantName;
    // 0 base, 1 pkc, 2 pkc-skc, controls compression and secret-key layout
    public final int variantIndex;

    public UovParameterSet(String name, int q, int n, int m, int saltLength, int compression) {
        this.variantName = name;
        this.fieldOrder = q;
        this.numVars = n;
        this.numEqs = m;
        this.saltBytes = saltLength;
        // The vinegar count is derived rather than passed in; for the IS sets it is 160 − 64 = 96.
        this.numVinegar = n - m;
        this.variantIndex = compression;
    }

    /**
     * Counts the upper-triangular entries of the oil block; for the IS sets, 64·65/2 = 2,080
     * entries times 32 bytes gives 66,560.
     */
    public int oilQuadraticCount() {
        int O = oilSlots();
        return (numEqs * (numEqs + 1) / 2) * O;
    }

    public int oilSlots() {
        return ceilHalf(this.numEqs);
    }

    /**
     * Constant 32, used both as the whole secret key of the skc variants and as a fixed term in
     * expandedSecretKeySize.
     */
    public int getSaltLength() {
        return 32;
    }

    public int vinegarQuadraticCount() {
        int O = oilSlots();
        int V = this.numVinegar;
        return (V * (V + 1) / 2) * O;
    }

    /**
     * For the IS sets this is 3,072 + 32 + 148,992 + 196,608 = 348,704 bytes.
     */
    public int expandedSecretKeySize() {
        return getOilSize() + 32 + vinegarQuadraticCount() + bilinearTermCount();
    }

    public int getOilSize() {
        return getVinegarBlocks() * this.numEqs;
    }

    public int getVinegarBlocks() {
        return ceilHalf(this.numVinegar);
    }

    /**
     * Keeps only the oil-oil block plus 16 bytes; for the IS sets, 66,560 + 16 = 66,576.
     */
    public int getCompressedPublicKeySize() {
        return oilQuadraticCount() + 16;
    }

    // Over GF(16) two elements share a byte
    public int ceilHalf(int count) {
        // Rounds up with (count + 1) >>> 1, so 64 becomes 32 and 45 becomes 23; other fields keep
        // one byte per element.
        return isGf16() ? (count + 1) >>> 1 : count;
    }

    public boolean isGf16() {
        return this.fieldOrder == 16;
    }

    public boolean isCompressed() {
        return this.variantIndex != 0;
    }

    public boolean isSkcVariant() {
        return this.variantIndex == 2;
    }

    public int getSecretKeySize() {
        return isSkcVariant() ? getSaltLength() : expandedSecretKeySize();
    }

    public String getVariantName() {
        return this.variantName;
    }

    /**
     * For the IS sets this is 148,992 + 196,608 + 66,560 = 412,160 bytes.
     */
    public int publicKeyPlainSize() {
        return vinegarQuadraticCount() + bilinearTermCount() + oilQuadraticCount();
    }

    public int publicKeySize() {
        return isCompressed() ? getCompressedPublicKeySize() : publicKeyPlainSize();
    }

    /**
     * For the IS sets this is 32 · 96 · 64 = 196,608.
     */
    public int bilinearTermCount() {
        return oilSlots() * this.numVinegar * this.numEqs;
    }
}
