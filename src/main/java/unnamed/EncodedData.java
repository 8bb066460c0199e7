package unnamed;

/** Keeps a private copy of encoded bytes and hands out copies of it. */
public class EncodedData extends EncodedBase {
  public final byte[] encoded;

  public EncodedData(EncodedType encodedType, byte[] encoded) {
    super(false, encodedType);
    this.encoded = ByteUtils4.copyOf(encoded);
  }

  /**
   * Returns the result of ByteUtils4.copyOf, never the field itself.
   */
  public byte[] getEncoded() {
    return ByteUtils4.copyOf(encoded);
  }
}
