package unnamed;

/**
 * Private key that keeps its own copy of the raw key bytes; the length of the
 * bytes must match the length given by the key parameters.
 */
@Deprecated
public class EncodedPrivateKey
        extends    SettingsAwareBase {
    public EncodedPrivateKey(KeyParams keyParams, byte[] encoded) {
        super(true, keyParams);
        // The length must match exactly; a mismatch goes to Failures.fail before any bytes are
        // kept.
        if (encoded.length != keyParams.getSpec().getLength()) {
            Failures.fail("'privateKey' has invalid length");
            throw null;
        }
        this.keyBytes = ByteArrayUtil.copy(encoded);
    }

    /**
     * Callers get the result of ByteArrayUtil.copy, not the field itself.
     */
    public byte[] getEncoded() {
        return ByteArrayUtil.copy(this.keyBytes);
    }

    public byte[] keyBytes;
}
