/*
 * ASN.1 BIT STRING value with its encoder and decoder. Content bytes are kept in data, and
 * unusedBits counts the padding bits at the end of the last byte. The constructor expands the
 * bytes into a boolean array once. The decoder splits off the leading unused-bits byte, and for
 * constructed form it joins the segments, while the encoder writes that byte back in front of the
 * data.
 */
package unnamed;

import com.hierynomus.asn1.ASN1ParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class BitString extends EncodedItem<boolean[]> {
    public boolean[] bits;
    public int unusedBits;

    public BitString(Asn1Tag<BitString> asn1Tag, byte[] bArr, int i) {
        super(asn1Tag, bArr);
        this.unusedBits = i;
        this.bits = decodeBits();
    }

    @Override
    public boolean[] value() {
        boolean[] zArr = this.bits;
        // A copy is returned, so callers cannot change the decoded bits.
        return Arrays.copyOf(zArr, zArr.length);
    }

    public boolean getBit(int i) {
        // Bits are read most significant first. For i = 10 it reads byte 1 with mask 1 << 5 =
        // 0x20.
        return (this.data[i / 8] & (1 << (7 - (i % 8)))) != 0;
    }

    public int getBitCount() {
        // For example, 2 data bytes with 3 unused bits give 13 bits.
        return (this.data.length * 8) - this.unusedBits;
    }

    public final boolean[] decodeBits() {
        int bitCount = getBitCount();
        boolean[] zArr = new boolean[bitCount];
        for (int i = 0; i < bitCount; i++) {
            zArr[i] = getBit(i);
        }
        return zArr;
    }

    @Override
    public String valueText() {
        return Arrays.toString(this.bits);
    }

    public static class BitStringEncoder extends Codec<BitString> {
        public BitStringEncoder(Marker4 aBEREncodingRules) {
            super(aBEREncodingRules);
        }

        @Override
        public int encodedLength(BitString bitString) {
            // One extra byte holds the unused-bits count that precedes the data.
            return 1 + bitString.data.length;
        }

        @Override
        public void encode(BitString bitString, TagWriter tagWriter) throws IOException {
            tagWriter.write(BitString.getUnusedBits(bitString));
            tagWriter.write(bitString.data);
        }
    }

    public static class BitStringDecoder extends Reader4<BitString> {
        public BitStringDecoder(Owner2 aBERDecodingRules) {
            super(aBERDecodingRules);
        }

        @Override
        public BitString decode(Asn1Tag<BitString> asn1Tag, byte[] bArr) {
            // Constructed form: each nested segment's first byte is dropped and the rest is
            // appended. The unused-bits count is taken only from the last segment, whose padding
            // ends the whole string.
            if (asn1Tag.isConstructed()) {
                int i = 0;
                try (EncodedReader aSN1BERInputStream = new EncodedReader(this.options, bArr)) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    while (aSN1BERInputStream.available() > 0) {
                        Asn1Tag readTag = aSN1BERInputStream.readTag();
                        // Every nested tag must have the same tag number as the outer BIT STRING.
                        Preconditions4.checkState(readTag.getTagNumber() == asn1Tag.getTagNumber(), "Expected an ASN.1 BIT STRING as Constructed object, got: %s", readTag);
                        byte[] readContent = aSN1BERInputStream.readContent(aSN1BERInputStream.readLength());
                        byteArrayOutputStream.write(readContent, 1, readContent.length - 1);
                        if (aSN1BERInputStream.available() <= 0) {
                            i = readContent[0];
                        }
                    }
                    return new BitString(asn1Tag, byteArrayOutputStream.toByteArray(), i);
                } catch (IOException e) {
                    // Read failures in the segments are rethrown as ASN1ParseException.
                    throw new ASN1ParseException(e, "Unable to parse Constructed ASN.1 BIT STRING", new Object[0]);
                }
            }
            // Primitive form: byte 0 is the unused-bits count and the remaining bytes are the
            // data.
            byte unused = bArr[0];
            return new BitString(asn1Tag, Arrays.copyOfRange(bArr, 1, bArr.length), unused);
        }
    }

    public static int getUnusedBits(BitString bitString) {
        return bitString.unusedBits;
    }
}
