/*
 * Declares a byte sink that is also an NIO WritableByteChannel, with writes for raw byte arrays or
 * ranges, UTF-8 text or a character range of it, okio ByteStrings, and integers of several widths
 * or as decimal text. Most writes return a BufferedByteSink, so calls can be chained, and
 * getBuffer exposes an okio Buffer.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;
import okio.Buffer;
import okio.ByteString;
import okio.Source;

public interface BufferedByteSink extends ByteSink4, WritableByteChannel {

    long writeAll(Source source);

    BufferedByteSink writeUtf8Range(String string, int beginIndex, int endIndex);

    BufferedByteSink write(byte[] bytes);

    BufferedByteSink write(byte[] bytes, int offset, int length);

    BufferedByteSink writeUtf8(String string);

    BufferedByteSink writeByteString(ByteString byteString);

    BufferedByteSink writeByte(int b);

    BufferedByteSink writeShort(int s);

    BufferedByteSink writeInt(int i);

    BufferedByteSink writeLong(long v);

    BufferedByteSink writeDecimalLong(long v);

    @Override
    void flush();

    Buffer getBuffer();
}
