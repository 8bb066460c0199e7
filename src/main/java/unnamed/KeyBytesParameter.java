/*
 * Holds key bytes whose length must equal parameters.keyLength(); the array passes through
 * ByteUtils4.copyOf on the way in and on every read.
 */
package unnamed;

public class KeyBytesParameter extends BaseSettingsHolder {
  public final byte[] encodedKey;

  public KeyBytesParameter(KeyParameters parameters, byte[] key) {
    super(false, parameters);
    if (key.length != parameters.keyLength()) {
        ArgumentChecks.fail("'key' has invalid length");
        // If fail returns, throw null raises a NullPointerException, so construction does not
        // complete with a wrong-length key.
        throw null;
    }

    this.encodedKey = ByteUtils4.copyOf(key);
  }

  public byte[] getEncoded() {
    return this.copyKey();
  }

  public byte[] copyKey() {
    return ByteUtils4.copyOf(this.encodedKey);
  }
  
}
