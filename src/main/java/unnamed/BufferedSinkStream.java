/*
 * OutputStream that gathers written bytes in a fixed-capacity ring buffer and passes that buffer
 * to a ChunkWriter when it fills or is flushed. The nested Buffer2 is the write target and also,
 * as an InputStreamBase, the source the sink reads from through readInto and bytesAvailable. close
 * drains the ring until it is empty, drops it, marks the stream closed and releases the sink.
 * After that, writes and flush go through checkNotClosed and raise an IOException.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

import java.io.OutputStream;

public class BufferedSinkStream extends OutputStream {
    public static final Logger LOG = LoggerFactory.getLogger(BufferedSinkStream.class);
    public ChunkWriter sink;
    public Buffer2 buffer;

    public boolean closed = false;

    public BufferedSinkStream(ChunkWriter sink, int capacity, long contentLength, WriteListener listener) {
        this.sink = sink;
        this.buffer = new Buffer2(capacity, contentLength);
    }

    @Override
    public void close() {
        // A single drain may not empty the ring, so draining repeats until no data is left.
        while (buffer.hasData()) {
            drainBuffer();
        }
        // The ring is dropped only after all data has been handed to the sink.
        Buffer2.clearBuffer(this.buffer);
        this.closed = true;
        this.sink = null;
        LOG.debug("EOF, {} bytes written", this.buffer.getTotalBytes());
    }

    @Override
    public void flush() {
        this.checkNotClosed();
        if (buffer.hasData()) {
            drainBuffer();
        }
    }

    public final void checkNotClosed() {
        if (!this.closed) {
            return;
        }
        IoExceptions2.throwIoException("Stream is closed");
    }

    @Override
    public void write(int b) {
        this.checkNotClosed();
        // A full buffer is flushed first; the byte is written only if the flush left room.
        if (this.buffer.isFull()) {
            flush();
        }
        if (!this.buffer.isFull()) {
            this.buffer.writeByte(b);
        }
    }

    @Override
    public void write(byte[] b) {
        this.write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) {
        this.checkNotClosed();
        do {
            if (this.buffer.isFull()) {
                this.flush();
            }
            // Each pass writes at most what fits. For example, with len 10 and 4 bytes free, 4 are
            // written and the loop continues with len 6.
            final int bufferSize = Math.min(len, this.buffer.remaining());
            // Flushes as many times as needed until the ring no longer reports that the chunk
            // would overflow.
            while (this.buffer.wouldOverflow(bufferSize)) {
                this.flush();
            }
            if (!this.buffer.isFull()) {
                this.buffer.writeBytes(b, off, bufferSize);
            }
            off += bufferSize;
            len -= bufferSize;
        } while (len > 0);
    }

    public final void drainBuffer() {
        // The buffer itself is handed over, and the sink reads the pending bytes from it as an
        // input stream.
        this.sink.writeWithListener(this.buffer, null);
    }

    public static class Buffer2 extends InputStreamBase {
        public RingBuffer ring;

        public Buffer2(int capacity, long contentLength) {
            this.ring = new RingBuffer(capacity);
            this.contentLength = contentLength;
        }

        public void writeByte(final int data) {
            this.ring.put(data);
        }

        public boolean isFull() {
            return this.ring.isFull();
        }

        public int remaining() {
            return this.ring.remaining();
        }

        public boolean wouldOverflow(final int size) {
            return this.ring.wouldOverflow(size);
        }

        public void writeBytes(final byte[] bytes, final int offset, final int len) {
            this.ring.put(bytes, offset, len);
        }

        @Override
        public boolean hasData() {
            RingBuffer ring = this.ring;
            // After reset the ring is null, which counts as empty, so hasData returns false after
            // close instead of failing.
            return ring != null && !ring.isEmpty();
        }

        @Override
        public int readInto(byte[] input) {
            return this.ring.take(input);
        }

        @Override
        public int bytesAvailable() {
            return this.ring.size();
        }

        public final void reset() {
            this.ring = null;
        }

        public static void clearBuffer(final Buffer2 buffer) {
            buffer.reset();
        }

        @Override
        public void consumed(int byteCount) {
        }
    }
}
