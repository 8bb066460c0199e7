/*
 * Exposes key parameters as a java.security.PublicKey whose encoded form is a SubjectPublicKeyInfo
 * built by PublicKeyInfoFactory. The parameters live in a transient field, so Java serialization
 * writes the encoded bytes after the default fields and readObject parses them back through
 * KeyConverter. equals and hashCode both work on those encoded bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class SerializableKey implements PublicKey, Key {

   private static final long serialVersionUID = -5617456225328969766L;
   public transient KeyParams key;

   public SerializableKey(SubjectPublicKeyInfo keyInfo) {
      setKeyInfo(keyInfo);
   }

   public SerializableKey(KeyParams publicKey) {
      // Anything that is not already a MultiLevelKeyParams must be a SingleLevelKeyParams, which
      // is wrapped with 1 as the first argument; other types fail the cast.
      if(!(publicKey instanceof MultiLevelKeyParams)) {
         key = new MultiLevelKeyParams(1, (SingleLevelKeyParams)publicKey);
      } else {
         key = publicKey;
      }
   }

   private void readObject(ObjectInputStream in) throws IOException,
      ClassNotFoundException {
      in.defaultReadObject();
      // Must read exactly the single byte array object that writeObject appends after the default
      // fields.
      setKeyInfo(SubjectPublicKeyInfo.getInstance((byte[]) in.readObject()));
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      out.defaultWriteObject();
      out.writeObject(getEncoded());
   }

   public boolean equals(Object object) {
      if (object == this) {
         return true;
      }
      if (object instanceof SerializableKey) {
         SerializableKey other = (SerializableKey) object;
         try {
            return ByteUtils4.areEqual(key.getEncoded(),
               other.key.getEncoded());
         } catch (IOException e) {
            // Two keys whose encoding fails are unequal, and hashCode falls back to -1 on the same
            // failure.
            return false;
         }
      }
      return false;
   }

   public final void setKeyInfo(SubjectPublicKeyInfo keyInfo) {
      key = (KeyParams)KeyConverter.createKey(keyInfo);
   }

   public final String getAlgorithm() {
      return "";
   }

   public byte[] getEncoded() {
      try {
         return PublicKeyInfoFactory.createPublicKeyInfo(key)
            .getEncoded();
      } catch (IOException e) {
         return null;
      }
   }

   public String getFormat() {
      return "";
   }

   public int hashCode() {
      try {
         return ByteUtils4.hashCode(key.getEncoded());
      } catch (IOException e) {
         return -1;
      }
   }
}
