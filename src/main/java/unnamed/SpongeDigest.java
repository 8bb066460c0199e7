/*
 * Abstract pair of byte-level hashing steps, primary and secondary, each with an update and a
 * finish, plus rateBytes and outputBytes sizes set at construction. DefaultSpongeDigest backs the
 * primary side with Digest(128) and the secondary side with Digest(256), and fixes the sizes at
 * 168 and 136.
 */
package unnamed;

public abstract class SpongeDigest {

    public final int rateBytes;
    public final int outputBytes;

    public SpongeDigest(int rateBytes, int outputBytes) {
        this.rateBytes = rateBytes;
        this.outputBytes = outputBytes;
    }

    public abstract void updateSecondary(byte[] in, int inOff, int len);
    public abstract void finishPrimary(byte[] out, short bitLength);
    public abstract void updatePrimary(byte[] in, int inOff, int len);
    public abstract void finishSecondary(byte[] out, short bitLength);

    public static class DefaultSpongeDigest extends SpongeDigest {

        public final Digest primaryHash = new Digest(128);
        public final Digest secondaryHash = new Digest(256);

        public DefaultSpongeDigest() {
            super(168, 136);
        }

        /**
         * Resets the hash, then feeds all of out followed by bitLength as two little-endian bytes.
         * For example, bitLength 300 (0x012C) appends 0x2C, then 0x01.
         */
        public final void appendLengthAndFinish(Digest hash, byte[] out, short bitLength) {
            hash.reset();
            // Little-endian-encoded in 2 bytes
            byte[] tmp = new byte[] { (byte)bitLength, (byte)(bitLength >> 8) };
            hash.update(out, 0, out.length);
            hash.update(tmp, 0, 2);
        }

        @Override
        public void updateSecondary(byte[] in, int inOff, int len) {
            // Input ranges go to the output method of the matching Digest, and each side uses only
            // its own Digest.
            secondaryHash.output(in, inOff, len);
        }

        @Override
        public void finishPrimary(byte[] out, short bitLength) {
            appendLengthAndFinish(primaryHash, out, bitLength);
        }

        @Override
        public void updatePrimary(byte[] in, int inOff, int len) {
            primaryHash.output(in, inOff, len);
        }

        @Override
        public void finishSecondary(byte[] out, short bitLength) {
            appendLengthAndFinish(secondaryHash, out, bitLength);
        }

    }

}
