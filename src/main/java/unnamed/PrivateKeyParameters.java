/*
 * Holds a private key whose length must equal the algorithm's private key length; the bytes pass
 * through ByteUtils4.copy when stored and when returned.
 */
package unnamed;

public class PrivateKeyParameters
    extends ConfigurableItem {

  public byte[] privateKey;

  public PrivateKeyParameters(KeyAlgorithmSpec xParams, byte[] privateKey) {
    super(true, xParams);

    if (privateKey.length != xParams.getKeySizes().getPrivateKeyLength()) {
      ArgumentChecks.fail("'privateKey' has invalid length");
      throw null;
    }

    this.privateKey = ByteUtils4.copy(privateKey);
  }

  public byte[] getEncoded() {
    return ByteUtils4.copy(privateKey);
  }

}
