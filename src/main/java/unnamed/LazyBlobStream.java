/*
 * Counts down an expected byte total as chunks are fed in, and asks the provider for its backing
 * buffer only on the first getSource call. Until then, openStream and getString return empty
 * results.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lazily initializes underlying buffer
 */
public class LazyBlobStream extends BufferedConsumer {
  public Context3 provider;
  public int remaining;
  public Buffer3 source;

  public LazyBlobStream(Context3 provider, int size) {
    this.provider = provider;
    this.remaining = size;
  }

  @Override
  public InputStream openStream() throws IOException {
    if (this.source == null) {
      return new EmptyInputStream();
    }
    return this.source.openStream();
  }

  @Override
  public String getString(String charset) throws IOException {
    if (this.source == null) {
      return new String();
    }
    return this.source.decodeString(charset);
  }

  @Override
  public Buffer3 getSource() throws IOException {
    Buffer3 source;
    if (this.source == null) {
      source = this.provider.openBuffer(this.remaining);
      this.source = source;
      return source;
    }
    return this.source;
  }

  @Override
  public int processBytes(byte[] src, int pos, int size) throws IOException {
    // When a chunk covers the rest, only the remaining bytes are consumed and the surplus is
    // returned; for example remaining 10 and size 16 consumes 10 and returns 6.
    if (size >= this.remaining) {
      int remaining = this.remaining;
      this.consumeBytes(src, pos, remaining);
      this.remaining = 0;
      this.finished = true;
      return size - remaining;
    }
    // A partial chunk is consumed whole and 0 is returned, meaning no bytes are left over.
    if (size > 0) {
      this.consumeBytes(src, pos, size);
      this.remaining -= size;
    }
    return 0;
  }
}
