/*
 * Holds raw key bytes for a key algorithm, rejecting keys whose length differs from
 * alg.keyLength() through Errors2.fail; getEncoded and getKeyBytes both return ByteArrays.copy of
 * the stored array.
 */
package unnamed;

public class SecretKeyBytes extends SecretKeyBase {

    public final byte[] keyBytes;

    public SecretKeyBytes(KeyAlgorithm alg, byte[] key) {
        super(false, alg);

        if (key.length != alg.keyLength()) {
            Errors2.fail("'key' has invalid length");
            throw null;
        }

        this.keyBytes = ByteArrays.copy(key);
    }

    public byte[] getEncoded() {
        return getKeyBytes();
    }

    // returns a copy so callers cannot change the stored key
    public byte[] getKeyBytes() {
        return ByteArrays.copy(this.keyBytes);
    }
}
