/*
 * Private key holding a seed whose length must equal its SeedKeyType's seed length. Both storing
 * the seed and getEncoded go through ByteUtils4.copyBytes.
 */
package unnamed;

public class SecretSeedKey extends WrappedState {


    /** The private seed. */
    public final byte[] seed;

    public SecretSeedKey(SeedKeyType tk, byte[] seed) {
        super(true, tk);
        if (seed.length != tk.getSeedLength()) {
            ArgumentChecks.fail("\'seed_sk\' has invalid length");
            throw null;
        }
        this.seed = ByteUtils4.copyBytes(seed);
    }


    public byte[] getEncoded() {
        return ByteUtils4.copyBytes(seed);
    }
}
