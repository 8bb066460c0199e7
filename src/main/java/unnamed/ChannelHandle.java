/*
 * HeaderSource that exposes its SocketChannel and registers a PlayerListener, which may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.SocketChannel;

public interface ChannelHandle extends HeaderSource {
   SocketChannel getChannel();

   void register(PlayerListener listener) throws IOException;
}
