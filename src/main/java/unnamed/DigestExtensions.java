/*
 * Byte helpers for hashing with a named MessageDigest, lowercase hex rendering and Android Base64
 * encoding, with $default variants that supply MD5 and flag 2.
 */
package unnamed;

import android.util.Base64;

import java.security.MessageDigest;

public final class DigestExtensions {
   public static final String toHex(byte[] bytes) {
      StringBuilder sb = new StringBuilder(bytes.length << 1);

      for(byte b : bytes) {
         // Masking with 255 turns a negative byte into 0..255, so -1 gives "ff" instead of a
         // sign-extended value, and a one-digit result such as "a" for 10 is padded to "0a".
         String hex = Integer.toHexString(b & 255);
         if (hex.length() == 1) {
            sb.append("0");
            sb.append(hex);
         } else {
            sb.append(hex);
         }
      }

      return sb.toString();
   }

   public static final byte[] digest(byte[] bytes, String algorithm) {
      try {
         MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
         messageDigest.reset();
         return messageDigest.digest(bytes);
      } catch (Throwable error) {
         // Any failure, including an unknown algorithm name, propagates as the original throwable
         // without being wrapped.
         throw sneakyThrow(error);
      }
   }

   public static byte[] digest$default(byte[] bytes, String algorithm, int mask, Object marker) {
      return digest(bytes, (mask & 1) != 0 ? "MD5" : algorithm);
   }

   public static final String encodeBase64(byte[] bytes, int flags) {
      return Base64.encodeToString(bytes, flags);
   }

   public static String encodeBase64$default(byte[] bytes, int flags, int mask, Object marker) {
      return encodeBase64(bytes, (mask & 1) != 0 ? 2 : flags);
   }

   // Rethrows any exception, checked or not, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
