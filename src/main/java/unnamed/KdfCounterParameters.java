/*
 * Holds validated inputs for counter-mode key derivation: a required seed, an optional fixed input
 * and prefix, and a counter length. The constructor stores the arrays through ByteArrays.copyOf
 * and turns a null fixed input or prefix into an empty array. getFixedInput and getPrefix also
 * return through copyOf, while getSeed hands back the stored field itself.
 */
package unnamed;

public final class KdfCounterParameters implements KeyDerivationFunction {
    public int counterLength;
    public byte[] fixedInput;
    public byte[] prefix;
    public byte[] seed;

    public KdfCounterParameters(byte[] bArr, byte[] bArr2, int i) {
        // The prefix is passed as null, so it ends up as an empty array.
        this(bArr, null, bArr2, i);
    }

    public final int getCounterLength() {
        return this.counterLength;
    }

    public final byte[] getFixedInput() {
        return ByteArrays.copyOf(this.fixedInput);
    }

    public final byte[] getPrefix() {
        return ByteArrays.copyOf(this.prefix);
    }

    public final byte[] getSeed() {
        return this.seed;
    }

    public KdfCounterParameters(byte[] bArr, byte[] bArr2, byte[] bArr3, int i) {
        // A null seed skips all other setup and fails straight away.
        if (bArr != null) {
            this.seed = ByteArrays.copyOf(bArr);
            if (bArr2 == null) {
                this.fixedInput = new byte[0];
            } else {
                this.fixedInput = ByteArrays.copyOf(bArr2);
            }
            if (bArr3 == null) {
                this.prefix = new byte[0];
            } else {
                this.prefix = ByteArrays.copyOf(bArr3);
            }
            // Only these four lengths are accepted; a value such as 12 fails.
            if (i == 8 || i == 16 || i == 24 || i == 32) {
                this.counterLength = i;
                return;
            } else {
                Errors2.fail("Length of counter should be 8, 16, 24 or 32");
                // Errors2.fail is expected to throw; if it ever returned, throw null would raise a
                // NullPointerException instead.
                throw null;
            }
        }
        Errors2.fail("A KDF requires Ki (a seed) as input");
        throw null;
    }
}
