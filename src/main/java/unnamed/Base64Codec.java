package unnamed;

import com.google.common.io.BaseEncoding;

/** Static methods for encoding and decoding Base64 data. */
@Deprecated
public class Base64Codec {
  /** Fallback encoding for decoding, with a line separator every 64 characters. */
  public static final BaseEncoding mimeBase64Encoder =
      BaseEncoding.base64Url().withSeparator("\n", 64);
  /** Encoding tried first when decoding, with a line separator every 64 characters. */
  public static final BaseEncoding mimeBase64Decoder =
      BaseEncoding.base64().withSeparator("\n", 64);

  /**
   * Decodes {@code input}. If the first encoding rejects it, the trimmed input is decoded with the
   * fallback encoding.
   *
   * @throws IllegalArgumentException if the input cannot be decoded.
   */
  public static byte[] decode(String input) {
    // Null input gives null rather than an exception.
    if (input == null) {
      return null;
    }
    try {
      return mimeBase64Decoder.decode(input);
    } catch (IllegalArgumentException e) {
      // Only a DecodingException cause falls back; any other IllegalArgumentException is rethrown.
      // The fallback can throw too, and only it sees trimmed input.
      if (e.getCause() instanceof BaseEncoding.DecodingException) {
        return mimeBase64Encoder.decode(input.trim());
      }
      throw e;
    }
  }

  /** Returns a Base64 encoding of {@code input} without line separators. */
  public static String encode(byte[] input) {
    // Null input gives null rather than an exception.
    if (input == null) {
      return null;
    }
    return BaseEncoding.base64Url().omitPadding().encode(input);
  }
}
