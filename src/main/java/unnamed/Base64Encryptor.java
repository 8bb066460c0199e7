package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Encryptor that returns its result as a Base64 String.
 */
public interface Base64Encryptor {
  // Default-argument helper: uses UTF-8 when bit 2 of the mask is set.
  static String encryptToBase64Default(Base64Encryptor base64Encryptor, String string, Charset charset, int n, Object object) {
    // A non-null last argument marks a super call with default arguments, which is rejected.
    if (object == null) {
      // Bit 2 set means the charset was omitted, so UTF-8 is used. Otherwise the given charset is
      // kept.
      if ((n & 2) != 0) {
        charset = StandardCharsets.UTF_8;
      }
      return base64Encryptor.encryptToBase64(string, charset);
    }
    ErrorUtils3.throwUnsupported("Super calls with default arguments not supported in this target, function: encryptToBase64");
    return null;
  }

  byte[] encrypt(byte[] data);

  default String encryptToBase64(byte[] base64) {
    return DigestExtensions.encodeBase64(this.encrypt(base64), 2);
  }

  default String encryptToBase64(String base64, Charset charset) {
    byte[] bytes = base64.getBytes(charset);
    return DigestExtensions.encodeBase64(this.encrypt(bytes), 2);
  }
}
