/*
 * Bundles the encoder, listener and parser for one request. The references are fixed at
 * construction and exposed through getters. The type parameter D ties the listener and parser to
 * the same response type.
 */
package unnamed;

public class ProtocolRequest<D extends SmbBufferBound<?>, P extends BufferWriter2<?>> {
	public final PacketEncoder<P, ?> encoder;
	public final PacketListener<D> listener;
	public final SmbResponseParser<D> parser;

	public ProtocolRequest(final PacketEncoder<P, ?> encoder,
						   final PacketListener<D> packetListener,
						   final SmbResponseParser<D> parser) {
		this.encoder = encoder;
		this.listener = packetListener;
		this.parser = parser;
	}

	public SmbResponseParser<D> getParser() {
		return parser;
	}

	public PacketListener<D> getListener() {
		return listener;
	}

	public PacketEncoder<P, ?> getEncoder() {
		return encoder;
	}
}
