/*
 * Holds key parameters with an encoded byte form that passes through ByteStrings.copy both when
 * stored and when read.
 */
package unnamed;

public class EncodedKey5 extends AsymmetricKeyBase {
  public final byte[] encoded;

  public EncodedKey5(KeyParameters params, byte[] encoded) {
    super(true, params);

    this.encoded = ByteStrings.copy(encoded);
  }

  public byte[] getEncoded() {
    return ByteStrings.copy(encoded);
  }
}
