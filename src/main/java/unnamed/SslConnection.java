/*
 * Pairs a SocketChannel with the SSLEngine for it, both fixed at construction, and keeps a mutable
 * attributes map per connection in a plain HashMap.
 */
package unnamed;

import java.nio.channels.SocketChannel;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLEngine;

public class SslConnection implements SecureChannelPair {
   public final Map attributes = new HashMap<>();
   public final SSLEngine engine;
   public final SocketChannel channel;

   @Override
   public SocketChannel getChannel() {
      return this.channel;
   }

   public SslConnection(SocketChannel channel, SSLEngine engine) {
      this.engine = engine;
      this.channel = channel;
   }

   @Override
   public SSLEngine getEngine() {
      return this.engine;
   }
}
