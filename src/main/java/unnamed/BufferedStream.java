/*
 * Abstract input stream over a growable PlainBuffer. Reads, available and hasRemaining all go
 * through one BufferInputStream that wraps that same buffer, and subclasses supply readChunk to
 * pull more bytes from their source. discard skips ahead by refilling the buffer chunk by chunk
 * until enough bytes are covered.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.commons.buffer.Endian;
import com.hierynomus.smbj.common.SMBRuntimeException;

import java.io.IOException;

public abstract class BufferedStream extends InputStreamBase {

    public Buffer<Buffer.PlainBuffer> buffer;
    public BufferInputStream stream;

    public BufferedStream() {
        buffer = new Buffer.PlainBuffer(Endian.try__3);
        stream = new BufferInputStream((Buffer.PlainBuffer) buffer);
    }

    @Override
    public void close() {
        stream.close();
    }

    @Override
    public int available() {
        return stream.available();
    }

    @Override
    public boolean hasRemaining() {
        return stream.hasRemaining();
    }

    public abstract int readChunk(byte[] temp, int chunkSize) throws IOException;

    @Override
    public int read(byte[] bytes) throws IOException {
        return stream.read(bytes);
    }


    @Override
    public void discard(int i) {
        // Does nothing when buffer is null.
        if (buffer != null) {
            byte[] temp = new byte[1024];

            this.buffer.case__3();

            // The count from try__3 is subtracted first, so the bytes it reports count toward i
            // before any read.
            int chunk = this.buffer.try__3();

            // i counts down the bytes still missing after each chunk
            while (true) {
                i -= chunk;
                if (i <= 0) {
                    return;
                }
                try {
                    // A -1 result ends the skip early, without an error.
                    chunk = this.readChunk(temp, i);
                    if (chunk == -1) {
                        return;
                    }

                    // For example, i = 3000 with a first count of 1000 and reads of 1024 stops
                    // after two reads, since 3000 - 1000 - 1024 - 1024 = -48.
                    this.buffer.native__2(temp, 0, chunk);
                } catch (IOException e) {
                    // Wraps the failure in the unchecked SMBRuntimeException because discard
                    // declares no checked exceptions.
                    throw new SMBRuntimeException(e);
                }
            }
        }

    }
}
