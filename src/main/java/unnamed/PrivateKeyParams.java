/*
 * Splits an encoding of four equal n-byte parts into a public pair, taken from the first two
 * parts, and a private pair, taken from the last two. getEncoded rejoins them in that order.
 */
package unnamed;

@Deprecated
public class PrivateKeyParams extends KeyBase {
    
    public final BytePair2 privatePart;
    public final BytePair publicPart;
    
    public PrivateKeyParams(KeyParameters params, byte[] encoded) {
        super(true, params);
        int n = params.getLength();
        // With n = 32, 128 bytes are needed, split at offsets 0, 32, 64 and 96.
        if(encoded.length != n << 2) {
            ArgumentChecks.fail("private key encoding does not match parameters");
            throw null;
        } else {
            this.publicPart = new BytePair(ByteUtils4.copyOfRange(encoded, 0, n), ByteUtils4.copyOfRange(encoded, n, n << 1));
            this.privatePart = new BytePair2(ByteUtils4.copyOfRange(encoded, n << 1, n * 3), ByteUtils4.copyOfRange(encoded, n * 3, n << 2));
        }
    }
    
    public byte[] getEncoded() {
        byte[][] parts = new byte[][]{this.publicPart.first, this.publicPart.second, this.privatePart.first, this.privatePart.second};
        return ByteUtils4.concatenate(parts);
    }
}
