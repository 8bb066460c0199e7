/*
 * Byte target that sends each write through a fresh writer from newSink; write covers the whole
 * array, and a null writer drops the data.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractByteSink implements ByteTarget {

  public BufferWriter newSink() throws IOException {
    return new DefaultBufferWriter();
  }

  public void write(byte[] bytes) throws IOException {
    writeRange(bytes, 0, bytes.length);
  }

  public void writeRange(byte[] bytes, int offset, int length) throws IOException {
    BufferWriter sink = newSink();
    if (sink != null) {
      sink.writeRange(bytes, offset, length);
    }
  }
}
