/*
 * Pairs a socket channel with the SSLEngine used for TLS on it.
 */
package unnamed;

import java.nio.channels.SocketChannel;

import javax.net.ssl.SSLEngine;

public interface SocketEngineSource {
   SocketChannel getChannel();

   SSLEngine getEngine();
}
