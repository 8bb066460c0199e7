/*
 * Picks a stream for a target. Chunked metadata gets a ChunkedStream built with the bytes from
 * keyFor; otherwise a DelimitedStream receives the metadata and the caller's payload.
 */
package unnamed;

public class EncryptedStreamProvider extends BufferFactory2 {
    public EncryptedStreamProvider(Context3 context, AssetMetadata assetMetadata) {
        super(context, assetMetadata);
    }

    public ByteSink3 openStream(StreamTarget target, byte[] payload) {
        byte[] bytes = keyFor(this.metadata);
        if (isChunked(this.metadata)) {
            return new ChunkedStream(this.context, target, bytes);
        }
        return new DelimitedStream(this.context, this.metadata, target, payload);
    }
}
