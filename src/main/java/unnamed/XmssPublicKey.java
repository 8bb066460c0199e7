/*
 * XMSS public key that keeps decoded key data and matching algorithm parameters, both transient.
 * Java serialization writes the X.509 SubjectPublicKeyInfo encoding and on read rebuilds both
 * fields from it through loadFrom, the same path the SubjectPublicKeyInfo constructor takes.
 * Equality and hashing use the parameters and the encoded key bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class XmssPublicKey implements PublicKey {

  private static final long serialVersionUID = -5617456225328969766L;
  public transient KeyData keyData;
  public transient AlgorithmId parameters;

  public XmssPublicKey(AlgorithmId parameters, KeyData keyData) {
    this.parameters = parameters;
    this.keyData = keyData;
  }

  public XmssPublicKey(SubjectPublicKeyInfo keyInfo) {
    this.loadFrom(keyInfo);
  }

  private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException {
    // Both fields are transient, so this reads no field values; the encoded key that follows
    // carries the real state.
    in.defaultReadObject();
    byte[] enc = (byte[]) in.readObject();
    this.loadFrom(SubjectPublicKeyInfo.getInstance(enc));
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    out.defaultWriteObject();
    // Must mirror readObject: the encoding goes out as a single byte-array object after the
    // default fields.
    out.writeObject(this.getEncoded());
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof XmssPublicKey) {
      XmssPublicKey xmssPublicKey = (XmssPublicKey) o;
      try {
        if (this.parameters.isEqualTo(xmssPublicKey.parameters)
            && ByteArrays.areEqual(this.keyData.getEncoded(), xmssPublicKey.keyData.getEncoded())) {
          return true;
        }
      } catch (IOException ignored) {
      }
    }
    return false;
  }

  public final void loadFrom(SubjectPublicKeyInfo keyInfo) {
    this.keyData = (KeyData) KeyConverter.convert(keyInfo);
    // The parameters come from the key data's algorithm name, so they match the loaded key.
    this.parameters = AlgorithmIds.fromName(this.keyData.getAlgorithmName());
  }

  @Override
  public final String getAlgorithm() {
    return "XMSS";
  }

  @Override
  public byte[] getEncoded() {
    try {
      return KeyInfoFactory.toSubjectPublicKeyInfo(this.keyData).getEncoded();
    } catch (IOException ignored) {
      // Returns null rather than throwing, which Key.getEncoded allows when no encoding is
      // available.
      return null;
    }
  }

  @Override
  public String getFormat() {
    return "X.509";
  }

  @Override
  public int hashCode() {
    try {
      // Combines the same two parts that equals compares, so equal keys hash alike; if encoding
      // fails, only the parameters count.
      return this.parameters.hashCode() + 37 * ByteArrays.hashOf(this.keyData.getEncoded());
    } catch (IOException ignored) {
      return this.parameters.hashCode();
    }
  }
}
