/*
 * Holds a secret key's bytes, rejecting any whose length differs from the parameters' key length.
 */
package unnamed;

public class SecretKeyHolder extends ModelHolder {
    public final byte[] key;

    public SecretKeyHolder(KeyParameters parameters, byte[] encoded) {
        super(true, parameters);

        if (encoded.length != parameters.getKeyLength()) {
            ArgumentChecks.fail("'sk' has invalid length");
            // throw null raises NullPointerException if fail ever returns instead of throwing.
            throw null;
        }

        this.key = ByteUtils4.copy(encoded);
    }

    public byte[] getEncoded() { return ByteUtils4.copy(key); }
}
