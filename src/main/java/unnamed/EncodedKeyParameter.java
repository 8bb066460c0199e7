/*
 * Holds an encoded key checked against the key length that p declares; a mismatch is passed to
 * Errors2.fail with a message.
 */
package unnamed;

public class EncodedKeyParameter extends ThemedRuleWrapper {
    public final byte[] encodedKey;

    public EncodedKeyParameter(KeyDomainParams p, byte[] encodedKey) {
        super(false, p);
        if (encodedKey.length != p.getKeyLength()) {
            Errors2.fail("'p' has invalid length");
        }
        this.encodedKey = ByteArrays.copy(encodedKey);
    }

    public byte[] getEncoded() {
        return ByteArrays.copy(encodedKey);
    }
}
