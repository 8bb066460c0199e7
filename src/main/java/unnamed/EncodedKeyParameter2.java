/*
 * Holds an encoded key whose length must match the length reported by the cipher parameters. Both
 * the constructor and getEncoded pass the bytes through ByteArrays.copy.
 */
package unnamed;

public class EncodedKeyParameter2 extends StatefulHolder  {
  public final byte[] encodedKey;

  public byte[] getEncoded() {
    return ByteArrays.copy(encodedKey);
  }

  public EncodedKeyParameter2(KeyParams cipher, byte[] encH) {
    super(false, cipher);

    if (encH.length != cipher.getLength()) {
      // If Errors2.fail returns, throw null still raises NullPointerException.
      Errors2.fail("'encH' has invalid length");
      throw null;
    }
    this.encodedKey = ByteArrays.copy(encH);
  }
}
