/*
 * Keeps the preEncodedKeyLen bytes starting at preEncodedKeyOff, after reporting through
 * ArgumentChecks.fail when that length differs from parameters.getPublicKeySize(); getEncoded
 * returns them through ByteUtils4.copy.
 */
package unnamed;

public class EncodedPublicKey2 extends KeyParameterBase {
	public final byte[] encodedKey;

	public EncodedPublicKey2(KeyParameters parameters, byte[] preEncodedKey, int preEncodedKeyOff, int preEncodedKeyLen) {
		super(false, parameters);
		if (preEncodedKeyLen != parameters.getPublicKeySize()) {
			ArgumentChecks.fail("'len' does not match public key size");
		}

		this.encodedKey = ByteUtils4.copyRange(preEncodedKey, preEncodedKeyOff, preEncodedKeyOff + preEncodedKeyLen);
	}

	public byte[] getEncoded() {
		return ByteUtils4.copy(this.encodedKey);
	}
}
