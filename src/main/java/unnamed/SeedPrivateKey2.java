/*
 * Private key holding an encoded seed whose length must match the parameters, copied on
 * construction and on every read.
 */
package unnamed;

public class SeedPrivateKey2 extends ThemedRuleWrapper {
    public final byte[] encodedSeed;

    public SeedPrivateKey2(SeedKeyParameters params, byte[] encodedSeed) {
        super(true, params);
        if (encodedSeed.length != params.getSeedLength()) {
            Errors2.fail("'seed_sk' has invalid length");
            throw null;
        }
        // Copying keeps later changes to the caller's array from reaching the key.
        byte[] copyOf = ByteArrays.copyOf(encodedSeed);
        this.encodedSeed = copyOf;
    }

    public byte[] getEncoded() {
        return ByteArrays.copyOf(this.encodedSeed);
    }
}
