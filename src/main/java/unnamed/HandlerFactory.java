/*
 * Builds the task that serves one SecureChannelPair. The pair is wrapped in a ProtectedChannel
 * with the stored handler and buffer size, and the pair's SSLEngine then selects either a TLS task
 * or a plain task.
 */
package unnamed;

import javax.net.ssl.SSLEngine;

public class HandlerFactory {

    public final EventHandler2 config;
    public final int bufferSize;

    public HandlerFactory(EventHandler2 config, int bufferSize) {
        this.config = config;
        this.bufferSize = bufferSize;
    }

    public CancellableChannelTask create(SecureChannelPair pair) {
        return createWithEngine(pair, pair.getEngine());
    }

    public final CancellableChannelTask createWithEngine(SecureChannelPair pair, SSLEngine sslEngine) {
        ProtectedChannel buffered = new ProtectedChannel(pair, config, bufferSize);
        EventHandler2 handler = config;
        // A null engine gives a plain ConnectionTask; otherwise SslTransport2 wraps the same
        // buffered channel.
        return sslEngine != null
                ? new SslTransport2(buffered, handler)
                : new ConnectionTask(buffered, handler);
    }
}
