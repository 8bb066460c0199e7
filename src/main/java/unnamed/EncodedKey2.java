/*
 * Pairs a key type with encoded key bytes, passing the array through ByteUtils4.copyOf when it is
 * stored and on every read.
 */
package unnamed;

public class EncodedKey2 extends KeyParameters {
    public final byte[] encodedBytes;
 
    public EncodedKey2(final KeyType type, final byte[] encodedBytes) {
        super(true, type);
        this.encodedBytes = ByteUtils4.copyOf(encodedBytes);
    }

    public byte[] getEncoded() {
        return ByteUtils4.copyOf(encodedBytes);
    }

}
