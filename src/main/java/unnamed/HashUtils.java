/*
 * Hashing helpers that chain text to UTF-8 bytes, then to a digest, then to a hex string, all
 * through getDefaultDigest. Each call asks MessageDigest.getInstance for a fresh digest object, so
 * no digest state is shared between calls.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
  public static String digestToHex (String text) {
    return HexUtils2.toHexString(digestUtf8(text));
  }

  public static byte[] digestUtf8 (String text) {
    return digest(CharsetCodec.toUtf8Bytes(text));
  }

  public static byte[] digest (byte[] source) {
    return getDefaultDigest().digest(source);
  }

  public static MessageDigest getMessageDigest (String algorithm) {
    try {
      return MessageDigest.getInstance(algorithm);
    } catch (NoSuchAlgorithmException e) {
      // ThrowUtil2.rethrow receives the NoSuchAlgorithmException, and null is returned only if
      // that call returns normally.
      ThrowUtil2.rethrow(e);
      return null;
    }
  }

  public static MessageDigest getDefaultDigest () {
    return getMessageDigest("");
  }
}
