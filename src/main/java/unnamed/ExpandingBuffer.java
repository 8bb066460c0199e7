/*
 * Adapts a buffer source into a writer that opens its underlying stream lazily on first use and
 * then reuses it. Every write, encode, input and close call first makes sure the stream exists.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.simpleframework.util.buffer.BufferException;

public class ExpandingBuffer extends LimitedBuffer implements BufferWriter {

    public BufferWriter _stream;

    public ExpandingBuffer(BufferSource2 source, int min) {
        super(source, min);
    }

    @Override
    public BufferWriter openStream() throws IOException {
        return openAt(writePosition);
    }

    @Override
    public BufferWriter writeAll(byte[] data) throws IOException {
        return writeBytes(data, 0, data.length);
    }

    @Override
    public void close() throws IOException {
        if (_stream == null) {
            openStream();
        }
        _stream.close();
    }

    @Override
    public String encodeString(String text) throws IOException {
        if (_stream == null) {
            openStream();
        }
        return _stream.encodeString(text);
    }

    @Override
    public InputStream getInputStream() throws IOException {
        if (_stream == null) {
            openStream();
        }
        return _stream.getInputStream();
    }

    @Override
    public BufferWriter openAt(int min) throws IOException {
        // Requests above maxSize fail, and the stream opens at the larger of the current write
        // position and min; for example, position 100 with min 40 opens at 100.
        if (min > maxSize) {
            throw new BufferException("Specified size %s beyond limit", min);
        }
        int position = Math.max(writePosition, min);
        BufferWriter stream = _stream;

        // Once a stream is cached it is reused, and the computed position has no effect.
        if (stream == null) {
            stream = source.openAt(position);
            _stream = stream;
        }
        return stream.openStream();
    }

    @Override
    public BufferWriter writeBytes(byte[] data, int off, int len) throws IOException {
        if (_stream == null) {
            // The write length serves as the minimum position for the first open.
            openAt(len);
        }
        return _stream.writeBytes(data, off, len);
    }
}
