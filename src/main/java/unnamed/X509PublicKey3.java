/*
 * A serializable X.509 public key that wraps a PackedTable holder. Its encoding is produced lazily
 * and cached until the holder changes. The algorithm name is stored in ASCII upper case.
 * Serialization writes the encoded bytes, and readObject rebuilds the holder from them through
 * setKeyInfo. Equality and hashCode both use the encoding.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class X509PublicKey3 implements SignaturePublicKey {
   private static final long serialVersionUID = 1L;
   public transient String algorithm;
   public transient PackedTable keyHolder;
   /**
    * Null means the encoding must be rebuilt; setKeyHolder clears it.
    */
   public transient byte[] encodedCache;

   public X509PublicKey3(PackedTable holder) {
      this.setKeyHolder(holder);
   }

   public X509PublicKey3(SubjectPublicKeyInfo info) {
      this.setKeyInfo(info);
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      stream.defaultReadObject();
      this.setKeyInfo(SubjectPublicKeyInfo.break__2((byte[])stream.readObject()));
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      out.defaultWriteObject();
      out.writeObject(this.getEncoded());
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof X509PublicKey3) {
         X509PublicKey3 other = (X509PublicKey3)o;
         // Two keys are equal when their encoded forms match byte for byte, whatever holder
         // instances they use.
         return ByteArrays.areEqual(this.getEncoded(), other.getEncoded());
      } else {
         return false;
      }
   }

   @Override
   public final String getAlgorithm() {
      return this.algorithm;
   }

   @Override
   public byte[] getEncoded() {
      if (this.encodedCache == null) {
         // The first call encodes the holder; later calls reuse the cached bytes.
         this.encodedCache = KeyBytes.encodePublicKey(this.keyHolder);
      }

      // Returns ByteArrays.copy of the cache rather than the cached array itself.
      return ByteArrays.copy(this.encodedCache);
   }

   @Override
   public String getFormat() {
      return "X.509";
   }

   @Override
   public int hashCode() {
      return ByteArrays.hash(this.getEncoded());
   }

   public final void setKeyHolder(PackedTable holder) {
      this.keyHolder = holder;
      // The old encoding is dropped so that getEncoded reflects the new holder.
      this.encodedCache = null;
      // Stored in ASCII upper case, so an algorithm id of "ed25519" is reported as "ED25519".
      this.algorithm = StringUtils4.toAsciiUpperCase(this.keyHolder.getAlgorithmId().getAlgorithm());
   }

   public final void setKeyInfo(SubjectPublicKeyInfo info) {
      this.setKeyHolder((PackedTable)KeyConverter.convert(info));
   }
}
