/*
 * Stores a public key's byte array after checking its length against the key length in the
 * config's key params, and returns its bytes through getEncoded or getPublicKeyBytes, both going
 * through ByteUtils4.copyOf.
 */
package unnamed;

@Deprecated
public class EncodedPublicKey extends ConfigurableFlag {
    public final byte[] publicKeyBytes;

    public EncodedPublicKey(
            Config config,
            byte[] publicKeyBytes
    ) {
        super(false, config);

        if (publicKeyBytes.length != config.getKeyParams().getPublicKeyLength()) {
            ArgumentChecks.fail("'publicKey' has invalid length");
            // If fail ever returns, throw null still throws a NullPointerException, so
            // construction never finishes with a wrong-length key.
            throw null;
        }

        this.publicKeyBytes = ByteUtils4.copyOf(publicKeyBytes);
    }

    public byte[] getEncoded() {
        return getPublicKeyBytes();
    }

    public byte[] getPublicKeyBytes() {
        return ByteUtils4.copyOf(publicKeyBytes);
    }
}
