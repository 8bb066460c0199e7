/*
 * Holds a named key blob that must be exactly 1088 bytes long and passes it through
 * ByteArrays.copy when storing and when returning it.
 */
package unnamed;

public class KeyDataHolder extends NamedOption {
    public final byte[] mKeyData;
    public KeyDataHolder(byte[] keyData, String name) {
        super(true, name);
        if (keyData.length != 1088) {
            Errors2.fail("'keyData' has invalid length");
            throw null;
        }
        mKeyData = ByteArrays.copy(keyData);
    }
    public byte[] getKeyData() {
        return ByteArrays.copy(mKeyData);
    }
}
