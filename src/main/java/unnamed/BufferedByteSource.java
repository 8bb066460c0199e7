/*
 * Declares reads of primitives, strings, byte strings and byte arrays from a source that is also a
 * ReadableByteChannel, with checks on how many bytes are available, skipping, searching, select
 * against okio Options, and access to an underlying okio Buffer.
 */
package unnamed;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import okio.Buffer;
import okio.ByteString;
import okio.Options;

public interface BufferedByteSource extends ByteSource2, ReadableByteChannel {
 InputStream inputStream2();

 boolean exhausted();

 void require(long j);

 boolean request(long j);

 byte readByte();

 short readShort();

 int readInt();

 long readAllFrom(ChunkedOutput chunkedOutput);

 String readString(Charset charset);

 long indexOf(ByteString byteString5);

 long findFirstOf(ByteString bytes);

 void skip(long j);

 byte[] readAllByteArray();

 ByteString readByteString(long j);

 byte[] readByteArrayOfLength(long length);

 int select(Options options);

 /**
  * Returns another BufferedByteSource, so code reading ahead uses the same interface.
  */
 BufferedByteSource peek();

 String readUtf8Line(long length);

 String readUtf8();

 long completeSegmentSize();

 String readUtf8Fixed(long length);

 short readShortLe();

 int readIntLe();

 long bufferSize();

 Buffer buffer4();


}
