/*
 * Holds a public key whose length must equal the one its parameter set requires. It stores a copy
 * and hands out copies.
 */
package unnamed;

public class PublicKeyParameters extends ConfigurableItem {

    public final byte[]    publicKey;

    public PublicKeyParameters(KeyParameterSet parameters, byte[] publicKey) {
        super(false, parameters);

        // A key of the wrong length is rejected before anything is stored.
        if (publicKey.length != parameters.getParameterSpec().getPublicKeyLength()) {
            ArgumentChecks.fail("'publicKey' has invalid length");
            throw null;
        }

        this.publicKey = ByteArrays.copyOf(publicKey);
    }

    public byte[] getEncoded() {
        return copyPublicKey();
    }

    public byte[] copyPublicKey() {
        return ByteArrays.copyOf(publicKey);
    }
}
