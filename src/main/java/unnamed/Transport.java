/*
 * Declares a packet transport that exposes its SocketChannel, writes and flushes packets, reports
 * connection state and closes; the I/O methods may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.SocketChannel;

public interface Transport {
    void close() throws IOException;

    boolean flush() throws IOException;

    SocketChannel getChannel();

    boolean writePacket(OutboundPacket packet) throws IOException;

    boolean isConnected();
}
