/*
 * Produces digest blocks in the order prefix, 4-byte counter, 2-byte sequence, a 0xFF byte, then
 * suffix. The caller sets counter and sequence between blocks, and writeBlock or writeBlockAt can
 * advance the sequence after each block.
 */
package unnamed;

public class KeyedDigestAccumulator {
    public final byte[] prefix;
    public final byte[] suffix;
    public final DigestFunction digest;
    public int counter;
    public int sequence;

    public KeyedDigestAccumulator(byte[] prefix, byte[] suffix, DigestFunction digest) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.digest = digest;
    }


    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void writeBlock(byte[] out, boolean increment) {
        writeBlockAt(out, increment, 0);
    }

    /**
     * The sequence is bumped after hashing, so the block just written uses the old value.
     */
    public void writeBlockAt(byte[] out, boolean increment, int outOff) {
        finishInto(out, outOff);
        if (increment) {
            sequence++;
        }
    }


    /**
     * Both numbers are written big-endian, and only the low 16 bits of sequence are hashed.
     * Counter 0x01020304 with sequence 0x12345 feeds the bytes 01 02 03 04 23 45 FF.
     */
    public byte[] finishInto(byte[] out, int outOff) {
        // out needs room for the full digest starting at outOff. Otherwise nothing is hashed and
        // the message goes to ArgumentChecks.fail.
        if (out.length - outOff >= digest.getDigestSize()) {
            digest.update(prefix, 0, prefix.length);

            // Fill in the counter
            digest.updateByte((byte) (counter >>> 24));
            digest.updateByte((byte) (counter >>> 16));
            digest.updateByte((byte) (counter >>> 8));
            digest.updateByte((byte) (counter));

            // Fill in the sequence
            digest.updateByte((byte) (sequence >>> 8));
            digest.updateByte((byte) (sequence));

            // Fixed terminator byte
            digest.updateByte((byte) (255));

            digest.update(suffix, 0, suffix.length);

            digest.doFinal(out, outOff);

            return out;
        } else {
            ArgumentChecks.fail("target length is less than digest size.");
            return null;
        }
    }
}
