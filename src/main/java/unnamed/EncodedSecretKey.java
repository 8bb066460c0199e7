/*
 * Holds a secret key whose length must equal params.keySize(); the bytes are copied in on
 * construction and copied out on every read.
 */
package unnamed;

public class EncodedSecretKey extends DelegatingFlag {
    public final byte[] keyBytes;

    public EncodedSecretKey(jr3 params, byte[] key) {
        super(true, params);
        if (key.length != params.keySize()) {
            Errors2.fail("'sk' has invalid length");
            throw null;
        }
        this.keyBytes = jn.copyOf(key);
    }

    public byte[] getEncoded() {
        return jn.copyOf(this.keyBytes);
    }

    public byte[] getKeyBytes() {
        return jn.copyOf(this.keyBytes);
    }
}
