/*
 * Public EC key built from a raw encoding: the bytes are split into two equal halves held as
 * publicPoint, and getEncoded concatenates them back.
 */
package unnamed;

@Deprecated
public class EncodedEcPublicKey extends EcPublicKeyBase {
    public final BytePair2 publicPoint;

    public EncodedEcPublicKey(EcParameters ecParameters, byte[] encoded) {
        super(false, ecParameters);
        int byteLength = ecParameters.getByteLength();
        int length = encoded.length;
        // The encoding must be exactly twice the parameter byte length. For example, byteLength 32
        // needs 64 bytes, split into ranges 0..32 and 32..64.
        int i = byteLength << 1;
        if (length == i) {
            this.publicPoint = new BytePair2(ByteUtils4.copyRange(encoded, 0, byteLength),
                    ByteUtils4.copyRange(encoded, byteLength, i));
            return;
        }
        ArgumentChecks.fail("public key encoding does not match parameters");
        throw null;
    }

    public byte[] getEncoded() {
        BytePair2 bytePair2 = this.publicPoint;
        return ByteUtils4.concat(bytePair2.first, bytePair2.second);
    }
}
