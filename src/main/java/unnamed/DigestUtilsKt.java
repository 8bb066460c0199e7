/*
 * Streams an InputStream through a MessageDigest and returns the hash. A default-argument bridge
 * picks MD5 when no algorithm is given.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtilsKt {
   public static final byte[] digest(InputStream input, String algorithm) throws IOException, NoSuchAlgorithmException {
      MessageDigest digst = MessageDigest.getInstance(algorithm);
      digst.reset();
      byte[] buffer = new byte[1024];

      // The loop reads 1024-byte chunks until read returns -1. An empty stream gives the digest of
      // zero bytes. The stream is not closed here.
      for(int len = input.read(buffer); len != -1; len = input.read(buffer)) {
         digst.update(buffer, 0, len);
      }

      return digst.digest();
   }

   // Falls back to MD5 when the algorithm argument is left at its default.
   public static byte[] digest$default(InputStream input, String algorithm, int mask, Object marker) throws IOException, NoSuchAlgorithmException {
      // Bit 0 of mask marks the algorithm as omitted. For example, mask 1 replaces any passed
      // algorithm with MD5.
      if ((mask & 1) != 0) {
         algorithm = "MD5";
      }

      return digest(input, algorithm);
   }
}
