/*
 * Key type plus encoded bytes, passed through ByteUtils4.copyOf both when stored and when returned
 * by getEncoded.
 */
package unnamed;

public class EncodedKey extends BaseFlag {

    public final byte[] encodedBytes;

    public final KeyType keyType;

    public EncodedKey(KeyType keyType, byte[] encodedBytes) {
        super(true);
        this.encodedBytes = ByteUtils4.copyOf(encodedBytes);
        this.keyType = keyType;
    }

    public byte[] getEncoded() {
        return ByteUtils4.copyOf(encodedBytes);
    }

    public KeyType getKeyType() {
        return keyType;
    }
}
