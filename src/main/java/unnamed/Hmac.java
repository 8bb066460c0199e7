/*
 * Keyed message authentication over a 64-byte block. setKey builds the inner and outer pads and
 * leaves the digest primed with the inner pad. Message bytes feed the digest directly. doFinal
 * hashes the outer pad with the inner hash, then re-primes the digest so the instance can be
 * reused with the same key.
 */
package unnamed;

import com.hierynomus.security.SecurityException;

public class Hmac implements MessageAuthenticator {
	public byte[] ipad = new byte[64];
	public byte[] opad = new byte[64];
	public HashAlgorithm digest;

	public Hmac(HashAlgorithm digest) {
		this.digest = digest;
	}

	public void reinitDigest() {
		digest.reset();
        digest.update(ipad, 0, ipad.length);
	}

	@Override
	public void setKey(byte[] key) throws SecurityException {
       if (key == null) {
           throw new SecurityException("Missing key data");
       }
       // Inner and outer pads cover one 64-byte block; the key is cut to that size.
       int used = Math.min(key.length, 64);
       for (int i = 0; i < used; i++) {
           ipad[i] = (byte) (key[i] ^ 0x36);
           opad[i] = (byte) (key[i] ^ 0x5c);
       }
       // Bytes past the key get the pad constants alone, which equals XOR with a zero byte.
       for (; used < 64; used++) {
           ipad[used] = 54;
           opad[used] = 92;
       }
       reinitDigest();
   }

	@Override
	public void updateByte(byte in) {
		digest.writeByte(in);
	}

	@Override
	public byte[] doFinal() {
		try {
            byte[] innerHash = this.digest.digest();
            this.digest.update(this.opad);
            this.digest.update(innerHash);
            return this.digest.digest();
        } finally {
            reinitDigest();
        }
	}

	@Override
	public void update(byte[] message) {
        digest.update(message);
	}

	@Override
	public void update(byte[] message, int offset, int length) {
        digest.update(message, offset, length);
	}
}
