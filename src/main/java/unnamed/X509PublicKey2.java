/*
 * Public key built from a SubjectPublicKeyInfo that KeyConverter converts into an inner key.
 * getEncoded re-encodes that key through PublicKeyInfoFactory. Serialization writes those encoded
 * bytes in place of the transient key and rebuilds it through initFrom. equals and hashCode both
 * use the inner key's encoded bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class X509PublicKey2 implements PublicKey, Key {


  private static final long serialVersionUID = 1L;

  public transient EncodedData key;


  public X509PublicKey2(SubjectPublicKeyInfo _publicKeyInfo) {
    this.initFrom(_publicKeyInfo);
  }


  private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    // Must mirror writeObject's order: default fields first, then the encoded byte array.
    initFrom(SubjectPublicKeyInfo.getInstance((byte[]) in.readObject()));
  }


  private void writeObject(ObjectOutputStream out)
      throws IOException {
    out.defaultWriteObject();
    out.writeObject(this.getEncoded());
  }


  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other instanceof X509PublicKey2) {
      // Compares encoded bytes, so two separate instances with the same key data are equal.
      return ByteUtils4.areEqual(this.key.getEncoded(), ((X509PublicKey2) other).key.getEncoded());
    }
    return false;
  }

  public final void initFrom(SubjectPublicKeyInfo publicKeyInfo) {
    this.key = (EncodedData) KeyConverter.convert(publicKeyInfo);
  }

  @Override
  public final String getAlgorithm() {
    // Upper-cases the algorithm name in ASCII, so "ec" becomes "EC".
    return StringUtils3.toUpperAscii(this.key.getAlgorithmId().getName());
  }

  @Override
  public byte[] getEncoded() {
    try {
      return PublicKeyInfoFactory.createPublicKeyInfo(this.key).getEncoded();
    } catch (IOException e) {
      // An encoding failure returns null instead of throwing.
      return null;
    }
  }

  @Override
  public String getFormat() {
    return "X.509";
  }

  @Override
  public int hashCode() {
    return ByteUtils4.hashBytes(this.key.getEncoded());
  }
}
