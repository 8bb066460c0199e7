/*
 * Holds key bytes whose length must equal the KeyParameters key size, and passes them through
 * ByteArrays.copyOf both when stored and on every read.
 */
package unnamed;

public class SymmetricKey extends SecretKeyBase
{
	public final byte[] keyBytes;

	public SymmetricKey(KeyParameters type, byte[] keyBytes) {
		super(true, type);
		if (keyBytes.length != type.getKeySizeInBytes()) {
			Errors2.fail("'key' has invalid length");
			throw null;
		}

		this.keyBytes = ByteArrays.copyOf(keyBytes);
	}

	public byte[] getEncoded() {
		return getKeyBytes();
	}

	public byte[] getKeyBytes() {
		return ByteArrays.copyOf(keyBytes);
	}
}
