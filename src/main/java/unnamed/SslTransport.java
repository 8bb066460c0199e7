/*
 * Runs TLS over another ByteStreamChannel with that channel's SSLEngine. write wraps application
 * bytes into netOutBuffer and sends them, while read returns decrypted bytes already in appBuffer
 * or else reads and unwraps more ciphertext first. appBuffer rests in fill mode, so its position
 * counts pending plaintext. After close, read, write, flush and copyOut throw TransportException.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLException;

import org.simpleframework.transport.TransportException;

public class SslTransport implements ByteStreamChannel {
    public ByteBuffer netOutBuffer;
    public ByteBuffer netInBuffer;
    public ByteBuffer appBuffer;
    public boolean endOfStream;
    public ByteStreamChannel transport;
    public SSLEngine engine;
    public boolean closed;

    public SslTransport(ByteStreamChannel transportChannel, ByteBuffer byteBuffer, ByteBuffer byteBuffer2) {
        this(transportChannel, byteBuffer, byteBuffer2, 20480);
    }

    /**
     * appBuffer and netInBuffer come from the caller; only the network output buffer of i bytes is
     * allocated here, 20480 by default.
     */
    public SslTransport(ByteStreamChannel transportChannel, ByteBuffer byteBuffer, ByteBuffer byteBuffer2, int i) {
        this.netOutBuffer = ByteBuffer.allocate(i);
        this.engine = transportChannel.getEngine();
        this.transport = transportChannel;
        this.appBuffer = byteBuffer;
        this.netInBuffer = byteBuffer2;
    }

    @Override
    public SSLEngine getEngine() {
        return this.engine;
    }

    public final void wrapAndSend(ByteBuffer byteBuffer) throws IOException {
        // Any status mapped to 1, 2 or 3 throws. Otherwise the wrapped bytes are flipped and
        // written, and the caller must clear netOutBuffer before the next wrap.
        SSLEngineResult.Status status = this.engine.wrap(byteBuffer, this.netOutBuffer).getStatus();
        switch (SslStatusOrdinals.ordinals[status.ordinal()]) {
            case 1://BUFFER_OVERFLOW
            case 2://BUFFER_UNDERFLOW
            case 3://CLOSED
                throw new TransportException("Transport error " + status);
            default:
                ((Buffer) this.netOutBuffer).flip();
                this.transport.write(this.netOutBuffer);
        }
    }

    public final int readBuffered(ByteBuffer byteBuffer) throws TransportException {
        int remaining = byteBuffer.remaining();
        int position = this.appBuffer.position();
        // Copies the smaller of pending plaintext and destination room. Example: 100 pending bytes
        // and 30 free copy 30, 20 pending copy 20, and 0 pending copy nothing.
        int i = (position <= 0 || position <= remaining) ? position : remaining;
        return drainTo(byteBuffer, i);
    }

    public final int readNetwork(ByteBuffer byteBuffer) throws IOException {
        int position = this.netInBuffer.position();
        if (position >= 0) {
            // position is never negative, so netInBuffer is compacted on every call, which moves
            // unread ciphertext to the front.
            this.netInBuffer.compact();
        }
        int remaining = this.netInBuffer.remaining();
        // position is reused to hold the count of bytes read; a negative count marks end of
        // stream, and nothing is read when the buffer is full.
        if (remaining > 0 && (position = this.transport.read(this.netInBuffer)) < 0) {
            this.endOfStream = true;
        }
        if (position > 0 || remaining > 0) {
            ((Buffer) this.netInBuffer).flip();
            unwrapPending();
        }
        return readBuffered(byteBuffer);
    }

    public final void unwrapPending() throws SSLException, TransportException {
        // Unwraps until netInBuffer is empty. Overflow or underflow stops early and leaves
        // ciphertext for the next read, while CLOSED throws.
        int remaining = this.netInBuffer.remaining();
        while (remaining > 0) {
            SSLEngineResult result = this.engine.unwrap(this.netInBuffer, this.appBuffer);
            SSLEngineResult.Status status = result.getStatus();
            switch (SslStatusOrdinals.ordinals[status.ordinal()]) {
                case 1://BUFFER_OVERFLOW
                case 2://BUFFER_UNDERFLOW
                    return;
                case 3://CLOSED
                    throw new TransportException("Transport error " + result);
                default:
                    remaining = this.netInBuffer.remaining();
                    if (remaining <= 0) {
                        return;
                    }
            }
        }
    }

    public final int drainTo(ByteBuffer byteBuffer, int i) throws TransportException {
        ((Buffer) this.appBuffer).flip();
        // Even with nothing to copy, flip and compact run as a pair, so appBuffer goes back to
        // fill mode.
        if (i > 0) {
            i = copyOut(byteBuffer, i);
        }
        this.appBuffer.compact();
        return i;
    }

    public final int copyOut(ByteBuffer byteBuffer, int i) throws TransportException {
        // The slice starts at the first pending byte, and limiting it to i copies exactly i bytes;
        // moving appBuffer's position on by i lets the later compact drop them.
        ByteBuffer slice = this.appBuffer.slice();
        if (this.closed) {
            throw new TransportException("Transport is closed");
        }
        int position = this.appBuffer.position() + i;
        if (i > 0) {
            ((Buffer) this.appBuffer).position(position);
            ((Buffer) slice).limit(i);
            byteBuffer.put(slice);
        }
        return i;
    }

    @Override
    public void write(ByteBuffer byteBuffer) throws IOException {
        if (this.closed) {
            throw new TransportException("Transport is closed");
        }
        int capacity = this.netOutBuffer.capacity();
        int remaining = byteBuffer.remaining();
        int i = remaining;
        while (true) {
            int i2 = i;
            int i3 = remaining;
            remaining = i2;
            if (remaining <= 0) {
                return;
            }
            // wrap at most half of the output buffer per round
            int min = Math.min(remaining, capacity / 2);
            int position = byteBuffer.position();
            // i3 holds the original byte count on every round, so chunks are capped only when the
            // whole input exceeds half the capacity. Example: capacity 20480 and 15000 bytes give
            // rounds of 10240 and 4760.
            if ((i3 << 1) > capacity) {
                ((Buffer) byteBuffer).limit(position + min);
            }
            wrapAndSend(byteBuffer);
            ((Buffer) this.netOutBuffer).clear();
            i = remaining - min;
            remaining = i3;
        }
    }

    @Override
    public int read(ByteBuffer byteBuffer) throws IOException {
        if (this.closed) {
            throw new TransportException("Transport is closed");
        }
        // Returns -1 only after end of stream with no plaintext left.
        if (this.endOfStream && this.appBuffer.position() <= 0) {
            return -1;
        }
        // Network reads happen only when no decrypted bytes are pending.
        int readBuffered = readBuffered(byteBuffer);
        if (readBuffered <= 0) {
            return readNetwork(byteBuffer);
        }
        return readBuffered;
    }

    @Override
    public void close() throws IOException {
        if (!this.closed) {
            this.transport.close();
            this.closed = true;
        }
    }

    @Override
    public void flush() throws IOException {
        if (this.closed) {
            throw new TransportException("Transport is closed");
        }
        this.transport.flush();
    }

    @Override
    public SocketChannel getChannel() {
        return this.transport.getChannel();
    }
}
