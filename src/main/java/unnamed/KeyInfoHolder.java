/*
 * Holds raw key bytes whose length must equal the KeySpec length; a mismatch is reported through
 * Errors2.fail during construction.
 */
package unnamed;

public class KeyInfoHolder extends KeyBase {

	public final byte[] keyBytes;

	public KeyInfoHolder(final KeySpec keyInfo, final byte[] keyBytes) {
		super(false, keyInfo);

		if (keyBytes.length != keyInfo.getLength()) {
			Errors2.fail("'p' has invalid length");
			throw null;
		}

		this.keyBytes = ByteArrays.copyOf(keyBytes);
	}

	public byte[] getEncoded() {
		return ByteArrays.copyOf(keyBytes);
	}
}
