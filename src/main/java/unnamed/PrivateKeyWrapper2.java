/*
 * Wraps a private key parsed from PKCS#8 PrivateKeyInfo and holds its parameters and key material
 * in transient fields. Java serialization writes the encoded form after the default fields, and
 * readObject rebuilds both fields from it through init. Equality compares encodings.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public class PrivateKeyWrapper2 implements Key, PrivateKey {
   private static final long serialVersionUID = 1;
   public transient g0 keyParams;
   public transient NhKeyMaterial keyInfo;

   public PrivateKeyWrapper2(PrivateKeyInfo info) throws IOException {
      this.init(info);
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      stream.defaultReadObject();
      // Reads the byte array that writeObject wrote after the default fields, in the same order.
      this.init(PrivateKeyInfo.getInstance((byte[]) stream.readObject()));
   }

   private void writeObject(ObjectOutputStream stream) throws IOException {
      stream.defaultWriteObject();
      stream.writeObject(this.getEncoded());
   }

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof PrivateKeyWrapper2)) {
         return false;
      } else {
         PrivateKeyWrapper2 key = (PrivateKeyWrapper2) other;
         return ByteUtils4.areEqual(this.getEncoded(), key.getEncoded());
      }
   }

   public final void init(PrivateKeyInfo info) throws IOException {
      // getEncoded builds its result from both fields, so init must run before it.
      this.keyParams = info.catch__2();
      this.keyInfo = (NhKeyMaterial) KeyParser.parse(info);
   }

   @Override
   public final String getAlgorithm() {
      return "NH";
   }

   @Override
   public byte[] getEncoded() {
      try {
         byte[] encoded = KeyEncoder2.encode(this.keyInfo, this.keyParams).getEncoded();
         return encoded;
      } catch (IOException e) {
         // Returns null when encoding fails.
         return null;
      }
   }

   @Override
   public String getFormat() {
      return "PKCS#8";
   }

   @Override
   public int hashCode() {
      // Uses only the constant algorithm name, so every instance hashes alike, and keys that are
      // equal still hash equal.
      return this.getAlgorithm().hashCode();
   }
}
