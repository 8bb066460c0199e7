/*
 * Connection contract over an NIO SocketChannel, exposing stream accessors, open check and close.
 */
package unnamed;

import java.nio.channels.SocketChannel;

public interface SocketConnection2 {
    void close();
    SocketChannel getChannel();
    PushableStream getCursor();
    ByteSink2 getReader();
    boolean isOpen();
}
