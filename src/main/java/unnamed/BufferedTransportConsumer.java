/*
 * Reads a stream as a series of chunks, each announced by a length byte, and passes the bytes
 * through a reusable buffer to the subclass's writeChunk. The loop ends when a length byte is zero
 * or negative, or as soon as finished is true after a chunk.
 */
package unnamed;

import java.io.IOException;

import org.simpleframework.transport.TransportException;

public abstract class BufferedTransportConsumer extends BaseResponse {

    public byte[] buffer;
    public boolean finished;

    public BufferedTransportConsumer() {
        this(1024);
    }

    /**
     * The buffer size caps how many bytes are read per step; the no-argument constructor uses
     * 1024.
     */
    public BufferedTransportConsumer(int bufferSize) {
        this.buffer = new byte[bufferSize];
    }

    @Override
    public boolean isComplete() {
        return finished;
    }

    /**
     * Throws through Exceptions5 only when finished is false; process calls it only after finished
     * is true.
     */
    public void checkFinished(PushableStream tp) throws TransportException {
        if (!finished) {
            Exceptions5.throwUnchecked("Consumer not finished");
        }
    }

    @Override
    public void process(PushableStream tp) throws IOException {
        int length = tp.readByte();

        while (length > 0) {
            // Example: a length byte of 3 with a 1024-byte buffer reads at most 3 bytes.
            int n = Math.min(length, buffer.length);
            int count = tp.read(buffer, 0, n);
            if (count > 0) {
                int consumed = writeChunk(buffer, 0, count);
                // Only a positive count returned by writeChunk is skipped on the stream.
                if (consumed > 0) {
                    tp.skipBytes(consumed);
                }
            }

            if (finished) {
                checkFinished(tp);
                break;
            }

            length = tp.readByte();
        }

    }

    public abstract int writeChunk(byte[] buffer, int position, int length) throws IOException;
}
