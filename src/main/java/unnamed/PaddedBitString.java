package unnamed;

import java.io.IOException;

/**
 * Bit string whose first content byte holds the number of pad bits in the last byte.
 */
public class PaddedBitString extends BitStringBase {

    public PaddedBitString(SourceProvider src) throws IOException {
        super(extractBytes(src), false);
    }

    /*
     * If the pad bits of the last byte are already zero, the contents are written as they are;
     * otherwise the last byte is written with its pad bits cleared.
     * Tag 3 is the universal BIT STRING tag.
     */
    @Override
    public void encodeTo0(ValueWriter chunk, boolean b) throws IOException {
        byte[] bytes = this.bytes;
        int p = bytes[0] &0xFF;
        int last = bytes.length - 1;
        byte actualLast = bytes[last];
        byte correctLast = (byte) (( 0xFF << p) & actualLast);

        if (actualLast == correctLast) {
            chunk.writeEncoded(b, 3, bytes);
            return;
        }
        chunk.writeEncodedWithLastByte(b, 3, bytes, 0, last, correctLast);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int doGetEncodedLength(boolean dk) {
        return ValueWriter.lengthOf(dk, bytes.length);
    }

    @Override
    public WireValue toPrimitive() {
        return this;
    }

    @Override
    public WireValue toCanonical() {
        return this;
    }

    public PaddedBitString(byte[] bytes) {
        this(bytes, 0);
    }

    public PaddedBitString(byte[] bytes, int padBits) {
        super(bytes, padBits);
    }

    public PaddedBitString(byte[] bytes, boolean b) {
        super(bytes, b);
    }
}
