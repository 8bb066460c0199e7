/*
 * Wraps a socket source in a transport built from the stored pipeline and flags. Returns a secure
 * channel task when the source supplies an SSL engine, and a plain one otherwise.
 */
package unnamed;

import javax.net.ssl.SSLEngine;

public class TransportFactory {

    public final Pipeline config;
    public final int flags;

    public ChannelTask create(SocketEngineSource source) {
        SSLEngine engine = source.getEngine();
        return createFor(source, engine);
    }

    public final ChannelTask createFor(SocketEngineSource source, final SSLEngine engine) {
        final SocketTransport transport = new SocketTransport(source, this.config, this.flags);

        // Only whether an engine is present selects the task type. A null engine from getEngine
        // gives PlainChannelTask.
        if (engine != null) {
            return new SecureChannelTask(transport, config);
        } else {
            return new PlainChannelTask(transport, config);
        }
    }

    public TransportFactory(Pipeline config, int flags) {
        super();

        this.config = config;
        this.flags = flags;
    }
}
