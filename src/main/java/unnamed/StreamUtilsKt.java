/*
 * Stream helpers: copyTo moves bytes from an input to an output stream until end of input and
 * returns the count. copyTo$default fills in an 8192-byte buffer when mask bit 2 is set. readBytes
 * uses that default to collect a whole stream into an array. Checked exceptions escape undeclared
 * through sneakyThrow.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtilsKt{
  public static final long copyTo(InputStream input, OutputStream out, int bufferSize) {
    try {
      long bytesCopied = 0L;
      byte[] buffer = new byte[bufferSize];
      int bytes = input.read(buffer);
      // read returns -1 only at end of stream; a zero-byte read writes nothing and the loop goes
      // on.
      while (bytes >= 0) {
        out.write(buffer, 0, bytes);
        bytesCopied += (long)bytes;
        bytes = input.read(buffer);
      }
      return bytesCopied;
    } catch (Throwable e) {
      // The exception is rethrown unchanged; the throw only satisfies the compiler.
      throw sneakyThrow(e);
    }
  }

  // Bit 2 of the mask selects the default buffer size.
  public static long copyTo$default(InputStream input, OutputStream out, int bufferSize, int mask, Object marker) {
    if ((mask & 2) != 0) {
      bufferSize = 8192;
    }
    return copyTo(input, out, bufferSize);
  }

  public static final byte[] readBytes(InputStream input) {
    try {
      // available() is only a size hint, and the buffer starts with at least 8192 bytes.
      ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, input.available()));
      // Mask 2 replaces the 0 buffer size with 8192.
      copyTo$default(input, buffer, 0, 2, null);
      return buffer.toByteArray();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so any Throwable, checked or not, leaves as is.
    throw (T) thrown;
  }
}
