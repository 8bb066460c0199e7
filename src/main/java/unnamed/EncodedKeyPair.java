/*
 * Holds a private key encoding as four equal-length byte parts, the first two kept as a PointXY
 * and the last two as a BytePair. getEncoded joins all four in the same order, and
 * getSecondaryBytes joins only the last two.
 */
package unnamed;

public class EncodedKeyPair extends ConfigHolder
{
    public final PointXY primaryPart;
    public final BytePair secondaryPart;
    
    public EncodedKeyPair(final ParameterSpec spec, final byte[] array) {
        super(true, spec);
        final int partLength = spec.getPartLength();
        // The encoding must be exactly four parts long: with a part length of 32, only a 128-byte
        // array passes, and any other length fails.
        if (array.length != partLength << 2) {
            ArgumentChecks.fail("private key encoding does not match parameters");
            throw null;
        }
        // With part length 32, the cuts fall at 0, 32, 64 and 96, giving x, y, first and second in
        // that order.
        this.primaryPart = new PointXY(ByteUtils4.copyOfRange(array, 0, partLength), ByteUtils4.copyOfRange(array, 1 * partLength, partLength << 1));
        this.secondaryPart = new BytePair(ByteUtils4.copyOfRange(array, partLength << 1, partLength * 3), ByteUtils4.copyOfRange(array, partLength * 3, partLength << 2));
    }
    
    /**
     * The four parts are taken as given, with no check of their lengths against the spec.
     */
    public EncodedKeyPair(final ParameterSpec spec, final byte[] array, final byte[] array2, final byte[] array3, final byte[] array4) {
        super(true, spec);
        this.primaryPart = new PointXY(array, array2);
        this.secondaryPart = new BytePair(array3, array4);
    }
    
    public byte[] getEncoded() {
        return ByteUtils4.concatAll(new byte[][] { this.primaryPart.x, this.primaryPart.y, this.secondaryPart.first, this.secondaryPart.second });
    }
    
    public byte[] getSecondaryBytes() {
        return ByteUtils4.concat(this.secondaryPart.first, this.secondaryPart.second);
    }
}
