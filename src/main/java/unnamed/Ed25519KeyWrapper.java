/*
 * Holds raw key bytes whose length must match the length required by the given KeyParams.
 */
package unnamed;

public class Ed25519KeyWrapper extends BaseSettingsHolder {
    public final byte[] keyBytes;

    public Ed25519KeyWrapper(KeyParams keyParams, byte[] key) {
        super(true, keyParams);
        // The check runs before any field is set, so a key of the wrong length never produces an
        // instance.
        if (key.length != keyParams.getKeyLength()) {
            ArgumentChecks.fail("'key' has invalid length");
            throw null;
        }
        this.keyBytes = ByteUtils4.copyOf(key);
    }

    public byte[] getEncoded() {
        // getEncoded and getKeyBytes give the same result.
        return getKeyBytes();
    }

    public byte[] getKeyBytes() {
        return ByteUtils4.copyOf(this.keyBytes);
    }
}
