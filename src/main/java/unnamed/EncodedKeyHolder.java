/*
 * Stores encoded key bytes passed through ByteArrays.copyOf, and getEncoded hands them out through
 * the same call; the superclass gets true and the model source.
 */
package unnamed;

public class EncodedKeyHolder extends ModelHolder {
    public final byte[] keyBytes;

    public EncodedKeyHolder(ModelSource modelSource, byte[] bytes) {
        super(true, modelSource);
        this.keyBytes = ByteArrays.copyOf(bytes);
    }

    public byte[] getEncoded() {
        return ByteArrays.copyOf(this.keyBytes);
    }
}
