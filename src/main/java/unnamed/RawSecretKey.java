/*
 * Holds secret-key bytes for the given parameters and rejects input whose length differs from the
 * parameters' key size.
 */
package unnamed;

public class RawSecretKey extends SecretKeyBase {
  public final byte[] keyBytes;

  public RawSecretKey(KeyParams2 params, byte[] sk) {
    super(true, params);
    if (sk.length != params.getKeySize()) {
      Errors2.fail("'sk' has invalid length");
      throw null;
    }
    this.keyBytes = ByteArrays.copyOf(sk);
  }

  public byte[] getEncoded() {
    // Returns the result of ByteArrays.copyOf rather than the stored array itself.
    return ByteArrays.copyOf(keyBytes);
  }
}
