/*
 * Holds a public key encoding split into two byte parts: the first 32 bytes and the rest. The
 * constructor accepts only an array whose length equals the strategy's encoded length and fails
 * otherwise. getEncoded joins the two parts back into a new array of that length.
 */
package unnamed;

public class HybridPublicKey extends StrategyHolder {
    public final byte[] firstKeyBytes;
    public final byte[] secondKeyBytes;

    public HybridPublicKey(final KeyStrategy strategy, final byte[] array) {
        super(false, strategy);
        if (array.length == strategy.getEncodedLength()) {
            // The first 32 bytes form one part, the rest the other
            this.firstKeyBytes = ByteUtils4.copyOfRange(array, 0, 32);
            this.secondKeyBytes = ByteUtils4.copyOfRange(array, this.firstKeyBytes.length, array.length);
            return;
        }
        ArgumentChecks.fail("'encoding' has invalid length");
        throw null;
    }

    public byte[] getEncoded() {
        // Example: with an encoded length of 64, the first part fills bytes 0 to 31 and the second
        // fills 32 to 63.
        final byte[] array = new byte[this.getStrategy().getEncodedLength()];
        System.arraycopy(this.firstKeyBytes, 0, array, 0, this.firstKeyBytes.length);
        System.arraycopy(this.secondKeyBytes, 0, array, this.firstKeyBytes.length, this.secondKeyBytes.length);
        return array;
    }
}
