/*
 * Wraps a ByteStreamChannel, pairing an ElasticBuffer reader and a BufferedSinkWriter writer built
 * on that same channel and exposing its socket channel; isSecure is true only when the channel
 * supplied an SSLEngine.
 */
package unnamed;

import java.nio.channels.SocketChannel;

import javax.net.ssl.SSLEngine;

public class SslChannel implements Closeable2 {
	public final ByteReader plainHandler;
	public final WriteHandler sslHandler;
	public final SSLEngine engine;
	public final ByteStreamChannel channel;
	
	public SslChannel(ByteStreamChannel channel) {
		this.plainHandler = new ElasticBuffer(channel);
		this.sslHandler = new BufferedSinkWriter(channel);
		this.engine = channel.getEngine();
		this.channel = channel;
	}

	@Override
	public ByteReader getReader() {
		return plainHandler;
	}

	@Override
	public void close() {
		// Any exception from closing the channel is swallowed, so close never throws.
		try {
			channel.close();
		} catch(Exception e) {
		}
	}

	@Override
	public SocketChannel getChannel() {
		return channel.getChannel();
	}

	@Override
	public WriteHandler getWriter() {
		return this.sslHandler;
	}

	@Override
	public boolean isSecure() {
		return engine != null;
	}
}
