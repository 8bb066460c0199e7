/*
 * Stages written bytes in a fixed-size ring buffer and hands them to a FileWriter2 sink when the
 * buffer fills or when flush or close is called. Each write checks that the stream is open, then
 * copies its input in pieces no larger than the ring's free space, flushing between pieces. The
 * nested ChunkBuffer is what the sink reads from. close drains every remaining byte, drops the
 * ring, marks the stream closed and clears the sink, after which write and flush throw through
 * ensureOpen.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import java.io.OutputStream;

public class BufferedOutput2 extends OutputStream {

    public static final Logger3 LOG = LoggerFactory.getLogger(BufferedOutput2.class);


    public FileWriter2 sink;
    public ChunkBuffer buffer;
    /**
     * Set only by close; ensureOpen checks it before each write and flush, but close itself does
     * not.
     */
    public boolean closed = false;


    public BufferedOutput2(FileWriter2 sink,
                                int maxLength,
                                long millis,
                                PairCallback callback) {
        this.sink = sink;
        this.buffer = new ChunkBuffer(maxLength, millis);
    }


    @Override
    public void close() {
        // Calls flushBuffer rather than flush so that draining skips ensureOpen, and keeps going
        // until the ring reports no stored bytes.
        while (this.buffer.hasRemaining()) {
            flushBuffer();
        }
        // Release nulls the ring, so hasRemaining reports false from then on.
        ChunkBuffer.release(this.buffer);
        this.closed = true;
        this.sink = null;
        LOG.traceWithArgOnly("EOF, {} bytes written", this.buffer.totalBytes());
    }


    @Override
    public void flush() {
        ensureOpen();
        if (this.buffer.hasRemaining()) {
            flushBuffer();
        }
    }


    /**
     * Passes the ChunkBuffer itself as the source, so the sink pulls bytes through readableBytes
     * and read.
     */
    public final void flushBuffer() {
        this.sink.writeWithProgress(this.buffer, null);
    }


    public final void ensureOpen() {
        if (closed) {
            Exceptions5.throwUnchecked("Stream is closed");
        }
    }


    @Override
    public void write(byte[] tempBuffer, int off, int length) {
        ensureOpen();

        // Runs at least once, even for a zero length. With capacity 8, 3 bytes stored and a
        // 10-byte write, the first pass copies min(10, 5) = 5 bytes. If the flush empties the
        // ring, the second pass copies the last 5.
        do {
            if (this.buffer.isFull()) {
                flush();
            }
            int remaining = Math.min(length, this.buffer.remaining());
            // Flushes again until the ring has room for the whole piece.
            while (this.buffer.needsFlush(remaining)) {
                flush();
            }

            if (!this.buffer.isFull()) {
                this.buffer.writeBytes(tempBuffer, off, remaining);
            }
            off += remaining;
            length -= remaining;
        } while (length > 0);
    }


    @Override
    public void write(byte[] bytes) {
        write(bytes, 0, bytes.length);
    }

    @Override
    public void write(int oneByte) {
        ensureOpen();
        if (this.buffer.isFull()) {
            flush();
        }
        if (!this.buffer.isFull()) {
            this.buffer.writeByte(oneByte);
        }
    }

    /**
     * Adapts ByteRingBuffer to the ChunkedSource interface that the sink consumes. readableBytes
     * is the count stored, read drains into the caller's array, and progress reports are ignored.
     */
    public static class ChunkBuffer extends ChunkedSource {

        public ByteRingBuffer ring;

        public ChunkBuffer(int maxLength, long millis) {
            super();
            this.ring = new ByteRingBuffer(maxLength);
            this.millis = millis;
        }

        public static void release(ChunkBuffer chunkBuffer) {
            chunkBuffer.reset();
        }

        public boolean needsFlush(int length) {
            return this.ring.lacksSpace(length);
        }

        public int remaining() {
            return this.ring.freeSpace();
        }

        public void writeByte(int oneByte) {
            this.ring.putByte(oneByte);
        }

        public void writeBytes(byte[] array, int off, int length) {
            this.ring.putBytes(array, off, length);
        }


        @Override
        public int readableBytes() {
            return this.ring.size();
        }

        @Override
        public void onProgress(int count) {
        }

        @Override
        public int read(byte[] array) {
            return this.ring.drain(array);
        }

        public final void reset() {
            this.ring = null;
        }

        @Override
        public boolean hasRemaining() {
            // The null check covers a buffer that has already been released.
            return (this.ring != null) && !this.ring.isEmpty();
        }

        public boolean isFull() {
            return this.ring.isFull();
        }
    }
}
