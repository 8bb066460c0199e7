/*
 * Encodes a FlagSource key as bytes through BouncyCastle key-info objects. getPublicKeyBytes
 * proceeds only when key.isEnabled() is false and getPrivateKeyBytes only when it is true; the
 * opposite case reports through ArgumentChecks.fail and returns null. Any exception while building
 * or encoding the info also becomes a null result instead of propagating.
 */
package unnamed;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class KeyEncoder {
   public static byte[] getPublicKeyBytes(FlagSource key) {
      if (!key.isEnabled()) {
         try {
            SubjectPublicKeyInfo keyInfo = PublicKeyInfoFactory.createPublicKeyInfo(key);
            return encodeSubjectKey(keyInfo);
         } catch (Exception e) {
            return null;
         }
      } else {
         ArgumentChecks.fail("private key found");
         return null;
      }
   }

   public static byte[] getPrivateKeyBytes(FlagSource key, KeyAlgorithm algorithm) {
      if (key.isEnabled()) {
         try {
            // The algorithm is used only here, passed on to KeyEncoder2.createPrivateKeyInfo.
            PrivateKeyInfo privateKeyInfo = KeyEncoder2.createPrivateKeyInfo(key, algorithm);
            return encodePrivateKeyInfo(privateKeyInfo);
         } catch (Exception e) {
            return null;
         }
      } else {
         ArgumentChecks.fail("public key found");
         return null;
      }
   }

   public static byte[] encodePrivateKeyInfo(PrivateKeyInfo info) {
      try {
         return info.getEncoded("");
      } catch (Exception e) {
         return null;
      }
   }

   public static byte[] encodeSubjectKey(SubjectPublicKeyInfo subjectKey) {
      try {
         return subjectKey.getEncoded("");
      } catch (Exception e) {
         return null;
      }
   }
}
