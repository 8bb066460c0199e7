/*
 * Declares the operations of a byte source that is read through a buffer and can also be used as a
 * ReadableByteChannel. It covers reading integers of several widths in two byte orders, reading
 * byte arrays and strings, and searching forward and backward for byte sequences. It also covers
 * choosing among options, skipping, peeking, checking for exhaustion, and exposing the data as an
 * InputStream.
 */
package unnamed;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public abstract interface BufferedSource4
  extends ByteSource, ReadableByteChannel
{
  public abstract long indexOf(ByteData bytes);
  
  public abstract void require(long byteCount);
  
  public abstract byte[] readByteArray(long byteCount);
  
  public abstract short readShortLe();
  
  public abstract short readShort();
  
  public abstract long readLongLe();
  
  public abstract long readLong();
  
  public abstract long readAll(StreamSink sink);
  
  public abstract boolean request(long byteCount);
  
  public abstract String readUtf8Line();
  
  public abstract InputStream inputStream();
  
  public abstract int readIntLe();
  
  public abstract int readInt();
  
  public abstract boolean exhausted();
  
  public abstract byte[] readByteArray();
  
  public abstract BufferedSource4 peek();
  
  public abstract long lastIndexOf(ByteData bytes);
  
  public abstract int select(Options options);
  
  public abstract String readString(long byteCount);
  
  public abstract String readString(Charset charset);
  
  public abstract String readUtf8(long byteCount);
  
  public abstract ByteData readByteString(long byteCount);
  
  public abstract byte readByte();
  
  public abstract void skip(long byteCount);
  
  public abstract SinkBuffer buffer();
}
