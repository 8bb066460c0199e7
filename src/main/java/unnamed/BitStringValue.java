/*
 * Holds an ASN.1 BIT STRING whose first byte is the pad-bit count and whose other bytes are
 * content octets, built either from flat bytes or by joining child segments. encode and
 * encodedLength must agree: both choose primitive form when there are no children and the value
 * fits in maxSegmentLength bytes, and otherwise constructed form with indefinite length. In
 * constructed form the children are written as they are, or the flat bytes are cut into segments
 * that each get a pad byte, and only the last segment carries the real pad count.
 */
package unnamed;

import java.io.IOException;

public class BitStringValue extends ByteArrayValue {
    /**
     * Segments the value was joined from, or null when it was built from flat bytes; any non-null
     * value forces constructed encoding.
     */
    public final ByteArrayValue[] children;
    public final int maxSegmentLength;

    public BitStringValue(byte[] bytes, int padBits) {
        this(bytes, padBits, 1000);
    }

    public BitStringValue(byte[] bytes, int padBits, int maxSegmentLength2) {
        super(bytes, padBits);
        this.children = null;
        this.maxSegmentLength = maxSegmentLength2;
    }

    public BitStringValue(ByteArrayValue[] segments) {
        this(segments, 1000);
    }

    public BitStringValue(ByteArrayValue[] segments, int maxSegmentLength2) {
        super(concatenateContents(segments), false);
        this.children = segments;
        this.maxSegmentLength = maxSegmentLength2;
    }

    /**
     * Each segment's bytes start with a pad byte, and only the last segment may have a nonzero
     * one. The result keeps that last pad byte, then every segment's content in order. Example:
     * [0,A,B] and [3,C] give totalOctets 2, a 2+2 array, and [3,A,B,C]. With no segments this
     * returns EMPTY_VALUE, and a single segment returns its own array.
     */
    public static byte[] concatenateContents(ByteArrayValue[] segments) {
        if (segments.length == 0) {
            return ByteArrayValue.EMPTY_VALUE;
        }
        if (segments.length == 1) {
            return segments[0].bytes;
        }
        int length = segments.length - 1;
        int totalOctets = 0;
        for (int i = 0; i < length; i++) {
            byte[] octets = segments[i].bytes;
            if (octets[0] != 0) {
                ArgumentErrors.fail("only the last nested bitstring can have padding");
                return null;
            }
            totalOctets += octets.length - 1;
        }
        byte[] lastOctets = segments[length].bytes;
        byte pad = lastOctets[0];
        byte[] allOctets = new byte[(totalOctets + lastOctets.length)];
        allOctets[0] = pad;
        int pos = 1;
        for (ByteArrayValue s : segments) {
            byte[] nestedOctets = s.bytes;
            int length2 = nestedOctets.length - 1;
            System.arraycopy(nestedOctets, 1, allOctets, pos, length2);
            pos += length2;
        }
        return allOctets;
    }

    @Override
    public void encode(Asn1Writer asn1Out, boolean withTag) throws IOException {
        // Constructed form: tag 35 unless withTag is false, 128 as the indefinite-length marker,
        // the contents, then the two zero bytes that end an indefinite-length encoding.
        if (isConstructed()) {
            asn1Out.writeOptionalTag(withTag, 35);
            asn1Out.writeByte(128);
            if (this.children != null) {
                asn1Out.encodeObjects(this.children);
            } else if (this.bytes.length >= 2) {
                byte padBits = this.bytes[0];
                int count = this.bytes.length;
                // Example: 2500 bytes with maxSegmentLength 1000 give segmentLength 999 and
                // remaining 2499. Segments with pad 0 start at offsets 1 and 1000, and the last
                // one starts at 1999 with 501 octets and the real pad.
                int segmentLength = this.maxSegmentLength - 1;
                int remaining = count - 1;
                // Full segments carry no pad bits; only the last one does
                while (remaining > segmentLength) {
                    Asn1Encoding.writeTaggedBytes(asn1Out, true, (byte) 0, this.bytes, count - remaining, segmentLength);
                    remaining -= segmentLength;
                }
                Asn1Encoding.writeTaggedBytes(asn1Out, true, padBits, this.bytes, count - remaining, remaining);
            }
            asn1Out.writeByte(0);
            asn1Out.writeByte(0);
            return;
        }
        Asn1Encoding.writeEncodedRange(asn1Out, withTag, this.bytes, 0, this.bytes.length);
    }

    @Override
    public boolean isConstructed() {
        return this.children != null || this.bytes.length > this.maxSegmentLength;
    }

    @Override
    public int encodedLength(boolean withTag) {
        if (!isConstructed()) {
            return Asn1Encoding.encodedLengthOf(withTag, this.bytes.length);
        }
        // 3 covers the 128 length byte and the two closing zeros; the tag adds one more.
        int length = 3;
        if (withTag) {
            length = 4;
        }
        if (this.children != null) {
            int i = 0;
            while (i < this.children.length) {
                length += this.children[i].encodedLength(true);
                i++;
            }
        } else if (this.bytes.length >= 2) {
            // Mirrors the encode loop. For 2500 bytes, 2498 / 999 gives 2 full 1000-byte segments,
            // and the last segment holds 2500 - 1998 = 502 bytes including its pad byte.
            int nOctets = this.bytes.length - 2;
            int segmentLength = this.maxSegmentLength - 1;
            int nFull = nOctets / segmentLength;
            length += Asn1Encoding.encodedLengthOf(true, this.maxSegmentLength) * nFull;
            length += Asn1Encoding.encodedLengthOf(true, this.bytes.length - (nFull * segmentLength));
        }
        return length;
    }
}
