/*
 * Holds tagged key bytes of one fixed length, passing them through ByteUtils4.copyOf when stored
 * and on each read.
 */
package unnamed;

public class SessionKey extends TaggedValue {
    public final byte[] keyBytes;

    public SessionKey(byte[] keyBytes, String tag) {
        super(true, tag);
        // Any other length is rejected before anything is stored.
        if (keyBytes.length != 1088) {
            ArgumentChecks.fail("'keyData' has invalid length");
            throw null;
        }
        this.keyBytes = ByteUtils4.copyOf(keyBytes);
    }

    /** @return copy of the key bytes */
    public byte[] getKeyBytes() {
        return ByteUtils4.copyOf(this.keyBytes);
    }
}
