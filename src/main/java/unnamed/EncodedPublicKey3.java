/*
 * Holds a public key's encoded bytes together with its format, rejecting bytes whose count differs
 * from the format's key length. getEncoded and getFormat return these values.
 */
package unnamed;

public class EncodedPublicKey3 extends FlagSource {
  public final KeyFormat keyFormat;
  public final byte[] encodedKey;

  public EncodedPublicKey3(KeyFormat keyFormat, byte[] encodedKey) {
    super(false);

    if (encodedKey.length != keyFormat.getKeyLength()) {
      ArgumentChecks.fail("'publicKey' has invalid length");
      throw null;
    }

    this.encodedKey = ByteUtils4.copyOf(encodedKey);
    this.keyFormat = keyFormat;
  }

  @Override
  public byte[] getEncoded() {
    return ByteUtils4.copyOf(encodedKey);
  }

  @Override
  public KeyFormat getFormat() {
    return keyFormat;
  }
}
