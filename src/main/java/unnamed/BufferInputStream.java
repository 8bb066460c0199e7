/*
 * Adapts a hierynomus protocol-commons Buffer to the program's input stream base. The buffer's
 * available count answers both available and hasRemaining, and read copies raw bytes out of the
 * buffer.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

import java.io.IOException;

public class BufferInputStream extends InputStreamBase {
    public Buffer<?> buffer;

    public BufferInputStream(Buffer<?> buffer) {
        this.buffer = buffer;
    }

    @Override
    public int available() {
        return this.buffer.available();
    }

    @Override
    public void skip(int i) {
    }

    @Override
    public boolean hasRemaining() {
        return this.buffer.available() > 0;
    }

    @Override
    public int read(byte[] bytes) throws IOException {
        // The copy is capped at what the buffer holds: a 10-byte array with 4 bytes available
        // copies and returns 4, and with none available it returns 0.
        int length = bytes.length;
        if (this.buffer.available() < bytes.length) {
            length = this.buffer.available();
        }
        try {
            this.buffer.readRawBytes(bytes, 0, length);
            return length;
        } catch (Buffer.BufferException e) {
            throw new IOException(e);
        }
    }
}
