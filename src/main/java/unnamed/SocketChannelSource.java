/*
 * Exposes a SocketChannel and a configure step taking a Playback handler.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.SocketChannel;

public interface SocketChannelSource extends ResponseParts {
   SocketChannel getChannel();

   void configure(Playback handler) throws IOException;
}
