package unnamed;

/**
 * Public key parameters and their encoding.
 */
public class EncodedPublicKey4 extends ConfigHolder {
    /**
     * Coordinate byte encodings as a byte pair.
     */
    public final BytePair coordinates;

    /**
     * Constructs the key from the given parameters and encoding.
     */
    public EncodedPublicKey4(final ParameterSpec parameters, final byte[] encoded) {
        super(false, parameters);
        final int base_length = parameters.getFieldSize();

        // The encoding must be exactly two coordinates of field size each. For example, a field
        // size of 32 needs 64 bytes, split at index 32.
        if(encoded.length != 2 * base_length) {
            ArgumentChecks.fail("public key encoding does not match parameters");
        }

        this.coordinates = new BytePair(
                ByteUtils4.copyRange(encoded, 0, base_length),
                ByteUtils4.copyRange(encoded, base_length, 2 * base_length)
        );
    }

    /**
     * The two halves are joined in the same order they were split.
     */
    public byte[] getEncoded() {
        return ByteUtils4.concatenate(this.coordinates.first, this.coordinates.second);
    }
}
