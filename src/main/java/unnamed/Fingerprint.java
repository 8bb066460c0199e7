/*
 * Reduces input bytes to a fixed-length digest through ByteBuffer2, and compares, hashes and
 * prints instances by that digest's contents. The length in bits must be a multiple of 8, with 160
 * bits, or 20 bytes, when none is given.
 */
package unnamed;

public class Fingerprint {

    public final byte[] digest;

    public static char[] HEX_DIGITS = new char[]{
            '0','1','2','3','4','5','6','7','8','9',
            'a','b','c','d','e','f'
    };

    public Fingerprint(byte[] dat) {
        this(dat, DEFAULT_BIT_LENGTH);
    }

    public Fingerprint(byte[] dat, int bits) {
        this.digest = computeDigest(dat, bits);
    }

    public static byte[] computeDigest(byte[] dat, int bits) {
        var error = "bitLength must be a multiple of 8";
        // A bit count such as 164 fails here; 256 gives a 32-byte digest.
        if (bits % 8 != 0) {
            Errors2.fail(error);
            return null;
        }

        ByteBuffer2 bd = new ByteBuffer2(256);

        bd.update(dat, 0, dat.length);

        byte[] digest = new byte[bits/8];

        bd.finish(digest, 0, digest.length);

        return digest;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof Fingerprint) {
            Fingerprint other = (Fingerprint)o;

            return ByteArrays.areEqual(other.digest, this.digest);
        }

        return false;
    }

    public int hashCode() {
        return ByteArrays.hash(digest);
    }

    public String toString() {
        StringBuilder buf = new StringBuilder();

        for (int i = 0; i != digest.length; i++) {
            if (i > 0) {
                buf.append(":");
            }
            // Masking after the shift keeps negative bytes in range; e.g. byte 0xAF prints as
            // "af", and the bytes {0x0a, 0xff} give "0a:ff".
            buf.append(HEX_DIGITS[(digest[i] >>> 4) & 0x0f]);
            buf.append(HEX_DIGITS[digest[i] & 0x0f]);
        }

        return buf.toString();
    }

    static final int DEFAULT_BIT_LENGTH = 160;
}
