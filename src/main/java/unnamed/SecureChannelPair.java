/*
 * Exposes a SocketChannel together with an SSLEngine.
 */
package unnamed;

import java.nio.channels.SocketChannel;

import javax.net.ssl.SSLEngine;

public interface SecureChannelPair {
 SocketChannel getChannel();

 SSLEngine getEngine();
}
