/*
 * Computes an HMAC over a supplied digest with 64-byte inner and outer pads. Call init with the
 * key first, then feed data through the update methods, then call doFinal. The digest is shared
 * state that always holds the inner-pad prefix between messages.
 */
package unnamed;

public class HmacCalculator implements MacCalculator {

    public Digest2 digest;
    public byte[] ipad = new byte[64];
    public byte[] opad = new byte[64];

    public HmacCalculator(Digest2 digest) {
        this.digest = digest;
    }

    public void resetPads() {
        digest.reset();
        digest.update(ipad, 0, ipad.length);
    }

    @Override
    public void init(byte[] key) throws com.hierynomus.security.SecurityException {
        if(key == null) throw new com.hierynomus.security.SecurityException("Missing key data");
        // Only the first 64 key bytes are XORed into the pads.
        int length = Math.min(key.length, 64);
        for (int i = 0; i < length; i++) {
            ipad[i] = (byte) (key[i] ^ 0x36);
            opad[i] = (byte) (key[i] ^ 0x5C);
        }
        // Positions past a short key act as zero key bytes, so they hold the bare pad constants
        // 0x36 and 0x5C.
        for (int i = length; i < 64; i++) {
            ipad[i] = 0x36;
            opad[i] = 0x5C;
        }
        // Primes the digest with the inner pad, so the next update is hashed right after it.
        resetPads();
    }

    @Override
    public void updateByte(byte input) {
        digest.update(input);
    }

    @Override
    public void update(byte[] input) {
        digest.update(input);
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        digest.update(input, offset, length);
    }

    @Override
    public byte[] doFinal() {
        try {
            // Finishing the inner hash also clears the digest, so the outer hash over opad
            // followed by iTxt starts fresh.
            byte[] iTxt = digest.digest();
            digest.update(opad);
            digest.update(iTxt);
            return digest.digest();
        } finally {
            // Runs even if hashing throws, so the calculator is ready for the next message under
            // the same key.
            resetPads();
        }
    }
}
