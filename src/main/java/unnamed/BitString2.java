/*
 * Bit string value whose first data byte counts the unused pad bits of its last byte. It encodes
 * itself as a primitive, never constructed, value and returns itself from both unwrap and
 * normalize.
 */
package unnamed;

import java.io.IOException;

public class BitString2 extends BitStringBase {
    public BitString2(byte[] data) {
        this(data, 0);
    }

    public BitString2(byte[] data, int i) {
        super(data, i);
    }

    public BitString2(byte[] data, boolean bl) {
        super(data, bl);
    }

    @Override
    public void encode(v out, boolean bl) throws IOException {
        byte byArray[] = this.data;
        byte by = byArray[0];
        int n = byArray.length - 1;
        // the first byte holds the number of unused pad bits in the last byte
        byte by2 = (byte)(255 << (by & 255) & byArray[n]);
        // If those pad bits are already zero, the array is written unchanged; otherwise the masked
        // last byte is passed separately. For example, a pad count of 3 gives the mask 0xF8, so a
        // last byte of 0x0F becomes 0x08.
        if (byArray[n] == by2) {
            out.import__2(bl, 3, byArray);
            return;
        }
        out.public__2(bl, 3, byArray, 0, n, by2);
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public int encodedLength(boolean bl) {
        return v.this__3(bl, this.data.length);
    }

    @Override
    public EncodableObject unwrap() {
        return this;
    }

    @Override
    public EncodableObject normalize() {
        return this;
    }

    public BitString2(ValueWrapper aSN1Encodable) throws IOException {
        super(BitStringBase.getEncodedBytes(aSN1Encodable), false);
    }
}
