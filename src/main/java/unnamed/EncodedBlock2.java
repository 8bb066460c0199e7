/*
 * Holds a token type, key, data and size, and builds a key-derivation state and a digest reader
 * from them. createReader runs a fresh cipher over a zeroed buffer sized by the type's mask. It
 * then hashes the data, the size, a fixed short and that buffer, and passes everything to a
 * DigestWrapper.
 */
package unnamed;

public class EncodedBlock2 {
	public final TokenType2 type;
	public final byte[] key;
	public final byte[] data;
	public final int size;


	public EncodedBlock2(TokenType2 tokenType, byte[] data, int size, byte[] key) {
		this.type = tokenType;
		this.data = data;
		this.size = size;
		this.key = key;
	}

	public int getSize() {
		return size;
	}

	public DigestWrapper createReader(ErrorBanner path, byte[][] passwordHashes) {

		byte[] compressedKey = new byte[type.getMask()];
		KeyDerivationState cipher = createCipher();
		cipher.setLengthHigh(-3);
		cipher.updateBlock(compressedKey, false);

		// The digest uses the same spec as the cipher's digest, and changing the order of these
		// updates changes the resulting hash.
		Digest digest = DigestFactory.createFromSpec(type);
		DigestUpdater.updateWithBytes(getData(), digest);
		DigestUpdater.updateWithInt(getSize(), digest);
		DigestUpdater.updateWithShort((short) -32383, digest);
		DigestUpdater.updateWithBytes(compressedKey, digest);

		return new DigestWrapper(this, path, digest, compressedKey, passwordHashes);
	}

	public KeyDerivationState createCipher() {
		KeyDerivationState cipher = new KeyDerivationState(data, key, DigestFactory.createFromSpec(type));
		cipher.setLengthLow(size);
		return cipher;
	}

	public byte[] getData() {
		return data;
	}

	public TokenType2 getType() {
		return type;
	}
}
