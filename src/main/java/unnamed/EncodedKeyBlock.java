/*
 * Splits one encoded byte array into five parts whose sizes come from KeyBlockParams, and
 * getEncoded joins them back. Parts 3 and 4 each hold blockCount × blockLength bytes. Version 1
 * stores their blocks alternately; other versions store them back to back. toKeySpec builds a
 * DerivedKeyBlock from the params and parts 0 and 1 only.
 */
package unnamed;

public class EncodedKeyBlock extends BaseFlag {
    public final byte[] part0;
    public final byte[] part1;
    public final byte[] part2;
    public final byte[] part3;
    public final byte[] part4;
    public final KeyBlockParams params;
    public final byte[] reserved;

    public EncodedKeyBlock(KeyBlockParams params2, byte[] encoded) {
        super(true);
        int p1off = params2.getPart0Length();
        int p2off = p1off + params2.getPart1Length();
        int p3off = p2off + params2.getPart2Length();
        // Offsets are running sums: with part lengths 32, 32 and 64 and 4 blocks of 16 bytes, they
        // come to 32, 64, 128, 192 and 256.
        int p4off = p3off + (params2.getBlockCount() * params2.getBlockLength());
        int p5off = p4off + (params2.getBlockCount() * params2.getBlockLength());
        // The input must be exactly the summed length; a shorter or longer array is rejected
        // before any copying.
        if (encoded.length != p5off) {
            MessageErrors.fail("encoded length mismatch: expected ", p5off, ", got ", encoded.length);
            throw null;
        }
        this.params = params2;
        this.reserved = null;
        this.part0 = ByteUtils4.copyRange(encoded, 0, p1off);
        this.part1 = ByteUtils4.copyRange(encoded, p1off, p2off);
        this.part2 = ByteUtils4.copyRange(encoded, p2off, p3off);
        if (params2.getVersion() == 1) {
            // Version 1 interleaves the blocks of part3 and part4.
            this.part3 = new byte[(params2.getBlockCount() * params2.getBlockLength())];
            this.part4 = new byte[(params2.getBlockCount() * params2.getBlockLength())];
            // Each pass copies two adjacent blocks, the first into part3 and the second into part4
            // at slot i, then moves past both. With the example above, pass 0 reads 128..143 and
            // 144..159, and pass 1 starts at 160.
            for (int i = 0; i < params2.getBlockCount(); i++) {
                System.arraycopy(encoded, p3off, this.part3, params2.getBlockLength() * i, params2.getBlockLength());
                System.arraycopy(encoded, p3off + (params2.getBlockLength() * 1), this.part4, params2.getBlockLength() * i, params2.getBlockLength());
                p3off += params2.getBlockLength() * 2;
            }
            return;
        }
        this.part3 = ByteUtils4.copyRange(encoded, p3off, p4off);
        this.part4 = ByteUtils4.copyRange(encoded, p4off, p5off);
    }

    public byte[] getEncoded() {
        if (this.params.getVersion() == 1) {
            // Holds three fixed parts plus one entry per block of part3 and one per block of
            // part4, filled in the same alternating order the constructor reads.
            byte[][] byteString = new byte[(((this.params.getBlockCount() << 1) + 3))][];
            byteString[0] = this.part0;
            byteString[1] = this.part1;
            byteString[2] = this.part2;
            int r = 3;
            int m = 0;
            while (m < this.params.getBlockCount()) {
                int r2 = r + 1;
                byteString[r] = ByteUtils4.copyRange(this.part3, this.params.getBlockLength() * m, this.params.getBlockLength() * (m + 1));
                byteString[r2] = ByteUtils4.copyRange(this.part4, this.params.getBlockLength() * m, this.params.getBlockLength() * (m + 1));
                m++;
                r = r2 + 1;
            }
            return ByteUtils4.concatenate(byteString);
        }
        return ByteUtils4.concatenate(new byte[][]{this.part0, this.part1, this.part2, this.part3, this.part4});
    }

    public DerivedKeyBlock toKeySpec() {
        return new DerivedKeyBlock(this.params, this.part0, this.part1);
    }

    public KeyBlockParams getParams() {
        return this.params;
    }
}
