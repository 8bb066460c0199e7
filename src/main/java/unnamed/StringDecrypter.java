/*
 * decryptString Base64-decodes text through TextCodec, runs the implementer's decrypt, then reads
 * the bytes in the given charset.
 */
package unnamed;

import java.nio.charset.Charset;

public interface StringDecrypter {

   public byte[] decrypt(byte[] data);

    public default String decryptString(String encoded, final Charset charset) {
      final byte[] bytes = TextCodec.decodeBase64$default(encoded, 0, 1, null);
      return new String(decrypt(bytes), charset);
  }
}
