/*
 * Public key backed by raw bytes whose length must equal the key length in its parameters; the
 * bytes go through ByteArrays.copy when stored and on every read.
 */
package unnamed;

public class EncodedPublicKey5 extends BasePublicKey {
    public final byte[] publicKeyBytes;

    public EncodedPublicKey5(KeyParameters params, byte[] keyBytes) {
        super(false, params);
        // A wrong length fails through Errors2.fail; the following throw null raises
        // NullPointerException if that call ever returns.
        if (keyBytes.length != params.getParameters().getKeyLength()) {
            Errors2.fail("'publicKey' has invalid length");
            throw null;
        }

        this.publicKeyBytes = ByteArrays.copy(keyBytes);
    }

    public byte[] getEncoded() {
        return copyKey();
    }

    public byte[] copyKey() {
        return ByteArrays.copy(publicKeyBytes);
    }
}
