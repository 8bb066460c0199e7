/*
 * Public key held as two equal slices of its encoding, sized by the curve's field size; getEncoded
 * concatenates them back in the same order.
 */
package unnamed;

@Deprecated
public class EcPublicKey extends LegacyWrapper2 {
    public final KeyIvPair point;

    public EcPublicKey(CurveSpec param, byte[] encoded) {
        super(false, param);
        int fieldSizeInBytes = param.getFieldSize();
        // E.g. a field size of 32 bytes requires a 64-byte encoding, cut at 32 into the two slices
        // bounded by 0, 32 and 64.
        if (encoded.length != fieldSizeInBytes << 1) {
            Errors2.fail("public key encoding does not match parameters");
        }
        this.point = new KeyIvPair(ByteArrays.slice(encoded, 0, fieldSizeInBytes), ByteArrays.slice(encoded, fieldSizeInBytes, fieldSizeInBytes << 1));
    }

    public byte[] getEncoded() {
        return ByteArrays.concat(this.point.keyBytes, this.point.ivBytes);
    }
}
