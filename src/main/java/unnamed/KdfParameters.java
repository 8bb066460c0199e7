/*
 * Bouncy Castle derivation parameters with a seed, info bytes and an output length. The
 * constructor copies both arrays, refuses a null or empty seed and turns a null info into an empty
 * array. The getters return the stored arrays themselves.
 */
package unnamed;

import java.util.Arrays;

public class KdfParameters implements org.bouncycastle.crypto.DerivationParameters {
    public byte[] seed;
    public byte[] info;
    public int outputLength;

    public KdfParameters(byte[] seed, byte[] info, int outputLength) {
        if (seed == null || seed.length == 0) {
            Errors2.fail("Missing Seed for KDF");
            // If fail returns, throwing null raises NullPointerException, so construction never
            // completes.
            throw null;
        }
        this.seed = Arrays.copyOf(seed, seed.length);
        if (info == null) {
            this.info = new byte[0];
        } else {
            this.info = Arrays.copyOf(info, info.length);
        }
        this.outputLength = outputLength;
    }

    public byte[] getSeed() {
        return this.seed;
    }

    public byte[] getInfo() {
        return this.info;
    }

    public int getOutputLength() {
        return this.outputLength;
    }
}
