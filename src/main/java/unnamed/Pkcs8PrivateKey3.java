/*
 * A serializable PKCS#8 private key built from a PrivateKeyInfo. The key data and algorithm
 * identifier are transient; serialization writes the encoded key, and readObject parses it back
 * through init. Equality compares encodings in constant time, and the hash comes from the
 * algorithm only.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public class Pkcs8PrivateKey3 implements PrivateKey, Key {
   private static final long serialVersionUID = 1L;
   /**
    * Both fields are set only by init, which every constructor path and readObject call.
    */
   public transient PrivateKeyData keyData;
   public transient Asn1Set algorithmIdentifier;

   public Pkcs8PrivateKey3(PrivateKeyInfo keyInfo) throws IOException {
      this.init(keyInfo);
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      stream.defaultReadObject();
      byte[] keyEnc = (byte[])stream.readObject();
      // Rebuilds the transient fields from the encoded bytes written by writeObject.
      this.init(PrivateKeyInfo.break__2(keyEnc));
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      out.defaultWriteObject();
      out.writeObject(this.getEncoded());
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof Pkcs8PrivateKey3) {
         Pkcs8PrivateKey3 other = (Pkcs8PrivateKey3)o;
         // A constant-time comparison means equality checks take the same time no matter where two
         // keys differ.
         return ByteArrays.constantTimeAreEqual(this.keyData.getEncoded(), other.keyData.getEncoded());
      } else {
         return false;
      }
   }

   public KeyInfoHolder getKeyInfo() {
      KeyInfoHolder info = KeyInfoHolder.of(this.keyData.getKeyParams().getAlgorithm());
      return info;
   }

   @Override
   public final String getAlgorithm() {
      return this.keyData.getKeyParams().getAlgorithm();
   }

   @Override
   public byte[] getEncoded() {
      try {
         // If encoding fails, null is returned instead of an exception. writeObject would then
         // write null, and readObject would receive it.
         return PrivateKeyEncoder.encode(this.keyData, this.algorithmIdentifier).getEncoded();
      } catch (IOException e) {
         return null;
      }
   }

   @Override
   public String getFormat() {
      return "PKCS#8";
   }

   @Override
   public int hashCode() {
      // Keys that are equal share an algorithm, so hashing only the algorithm stays consistent
      // with equals, although keys that use the same algorithm collide.
      KeyInfoHolder info = this.getKeyInfo();
      return info.hashCode();
   }

   public final void init(PrivateKeyInfo keyInfo) throws IOException {
      // The identifier is read before the key is created; if createKey throws, the identifier
      // field still holds the new value.
      this.algorithmIdentifier = keyInfo.this__2();
      this.keyData = (PrivateKeyData)PrivateKeyFactory.createKey(keyInfo);
   }
}
