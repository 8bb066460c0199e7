/*
 * Wires a connection to a chunk transport and a streaming encoder built on that transport. Config,
 * metrics and header come from the transport and the channel from the connection. On register, the
 * handler pumps the connection's reader into the encoder and then adds or removes itself from the
 * listener.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.SocketChannel;

public class SocketChannelHandler implements ChannelHandle {
    public final ChunkListener transport;
    public final Pipe pipeline;
    public final ByteReader channelState;
    public final Closeable2 connection;

    public SocketChannelHandler(Context3 context, TransportConfig config, Closeable2 connection) {
        this.transport = new ChunkTransport(config, connection);
        this.pipeline = new StreamingEncoder(context, this.transport, connection);
        this.channelState = connection.getReader();
        this.connection = connection;
    }

    @Override
    public ChannelConfig getConfig() {
        return this.transport.getConfig();
    }

    @Override
    public SocketChannel getChannel() {
        return this.connection.getChannel();
    }

    @Override
    public Closeable2 getMetrics() {
        return this.transport.getMetrics();
    }

    @Override
    public RequestState getHeader() {
        return this.transport.getHeader();
    }

    @Override
    public void register(PlayerListener playerListener) throws IOException {
        // Writes until the reader is not ready or the encoder reports finished, so one register
        // call drains what is available now.
        while (this.channelState.isReady() && !this.pipeline.isFinished()) {
            this.pipeline.write(this.channelState);
        }
        // If the reader is closed the listener is left as is; otherwise a finished encoder removes
        // this handle and an unfinished one adds it for a later call.
        if (this.channelState.isOpen()) {
            if (this.pipeline.isFinished()) {
                playerListener.removeListener(this);
            } else {
                playerListener.addListener(this);
            }
        }
    }
}
