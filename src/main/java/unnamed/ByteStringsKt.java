/*
 * Static helpers over protobuf ByteString: a not-empty check, and wrappers for ByteString.copyFrom
 * and copyFromUtf8 that build one from a byte array or a string.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class ByteStringsKt {

  public static final boolean isNotEmpty(ByteString receiver) {
    return !receiver.isEmpty();
  }

  public static final ByteString toByteString(byte[] bytes) {
    return ByteString.copyFrom(bytes);
  }

  public static final ByteString toByteStringUtf8(String text) {
    return ByteString.copyFromUtf8(text);
  }
}
