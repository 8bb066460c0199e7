/*
 * Splits one encoded byte array into a prefix and segments A, B, C and D, with sizes taken from
 * EncodingParameters, and getEncoded joins them back into the same byte layout. C and D each hold
 * segmentCount chunks of segmentLength bytes. They are stored one after the other, or interleaved
 * chunk by chunk when getLayout() is 1. createDecoder hands only the header, prefix and segment A
 * to BlockDecoder.
 */
package unnamed;

public class EncodedBlock extends BaseChannel {
    public final EncodingParameters header;

    public final byte[] prefix;
    public final byte[] segmentA;
    public final byte[] segmentB;
    public final byte[] segmentC;
    public final byte[] segmentD;
    public final byte[] reserved;

    public EncodedBlock(EncodingParameters header, byte[] encoded) {
        super(true);
        // C and D each take segmentLength × segmentCount bytes, hence the factor 2. For example,
        // prefix 4, A 8, B 8, length 2 and count 3 give 4 + 8 + 8 + 12 = 32.
        int expectedLength = header.getPrefixLength()
                + header.getSegmentALength()
                + header.getSegmentBLength()
                + header.getSegmentLength() * header.getSegmentCount() * 2;
        if (encoded.length != expectedLength) {
            Failures.lengthMismatch("encoded length mismatch: expected ", expectedLength, ", got ", encoded.length);
            throw null;
        }

        this.header = header;
        this.reserved = null;

        int offset = 0;
        // Java evaluates the start argument before offset += runs, so each copy spans from the old
        // offset to the new one and moves the cursor forward.
        this.prefix = ByteArrayOps.copyOfRange(encoded, offset, offset += header.getPrefixLength());
        this.segmentA = ByteArrayOps.copyOfRange(encoded, offset, offset += header.getSegmentALength());
        this.segmentB = ByteArrayOps.copyOfRange(encoded, offset, offset += header.getSegmentBLength());

        // C and D
        if (header.getLayout() == 1) {
            // segments C and D are stored interleaved
            int segmentLength = header.getSegmentLength();
            int segmentCount = header.getSegmentCount();
            this.segmentC = new byte[segmentLength * segmentCount];
            this.segmentD = new byte[segmentLength * segmentCount];
            // With length 2 and count 3 the tail reads C0 D0 C1 D1 C2 D2, so chunk i of C lands at
            // byte 2i of segmentC.
            for (int i = 0; i < segmentCount; i++) {
                System.arraycopy(encoded, offset, this.segmentC, i * segmentLength, segmentLength);
                offset += segmentLength;
                System.arraycopy(encoded, offset, this.segmentD, i * segmentLength, segmentLength);
                offset += segmentLength;
            }
        } else {
            this.segmentC = ByteArrayOps.copyOfRange(encoded, offset, offset += header.getSegmentLength() * header.getSegmentCount());
            this.segmentD = ByteArrayOps.copyOfRange(encoded, offset, offset += header.getSegmentLength() * header.getSegmentCount());
        }
    }

    public byte[] getEncoded() {
        if (header.getLayout() == 1) {
            // merge interleaved segments C and D
            int segmentCount = header.getSegmentCount();
            int segmentLength = header.getSegmentLength();

            // prefix + segmentA + segmentB + segmentC + segmentD
            byte[][] array = new byte[3 + (segmentCount << 1)][];
            array[0] = prefix;
            array[1] = segmentA;
            array[2] = segmentB;
            for (int i = 0, offset = 0; i < segmentCount; i++) {
                array[offset++ + 3] = ByteArrayOps.copyOfRange(segmentC, i * segmentLength, i * segmentLength + segmentLength);
                array[offset++ + 3] = ByteArrayOps.copyOfRange(segmentD, i * segmentLength, i * segmentLength + segmentLength);
            }
            return ByteArrayOps.concat(array);
        } else {
            // merge default segments C and D
            return ByteArrayOps.concat(new byte[][]{prefix, segmentA, segmentB, segmentC, segmentD});
        }
    }

    public EncodingParameters getHeader() {
        return header;
    }

    public BlockDecoder createDecoder() {
        return new BlockDecoder(header, prefix, segmentA);
    }
}
