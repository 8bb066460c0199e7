/*
 * Writes packets into a socket-backed transport buffer and has a flusher drain that buffer
 * whenever the buffer does not accept a packet.
 */
package unnamed;

import java.io.IOException;

public class FlushingWriter implements PacketWriter {
    public final Transport buffer;
    public final FlushingSink writer;

    public FlushingWriter(SecureChannelPair socket, MediaController controller, int stateSize) {
        this.buffer = new SocketWriter(socket, stateSize);
        this.writer = new Flusher(controller, buffer);
    }

    @Override
    public void close() throws IOException {
        // The flusher is closed before the buffer it wraps, and the finally block closes the
        // buffer even if closing the flusher throws.
        try {
            this.writer.close();
        } finally {
            this.buffer.close();
        }
    }

    @Override
    public void writePacket(Packet packet) throws IOException {
        if (!buffer.writePacket(packet)) {
            this.writer.flush();
        }
    }
}
