/*
 * Private key that holds a seed whose length must equal the seed size of its parameters. Any other
 * length is passed to Errors2.fail. The constructor stores ByteArrays.clone of the input, and both
 * getters return ByteArrays.clone of the stored seed.
 */
package unnamed;

public class SeedPrivateKey extends AsymmetricKeyBase {
    public final byte[] privateSeed;

    public SeedPrivateKey(KeyParameters parameters, byte[] bytes) {
        super(true, parameters);
        if (bytes.length != parameters.getSeedSize()) {
            Errors2.fail("'seed_sk' has invalid length");
            throw null;
        }
        this.privateSeed = ByteArrays.clone(bytes);
    }


    public byte[] getEncoded() {
        return ByteArrays.clone(this.privateSeed);
    }

    public byte[] copyPrivateSeed() {
        return ByteArrays.clone(this.privateSeed);
    }
}
