package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

/**
 * Encodes buffer from writer.
 * @param <P> buffer writer
 * @param <B> buffer
 */
public interface BufferEncoder<P extends BufferWriter<B>, B extends Buffer<B>> {
    /**
     * Produces the buffer for the given packet writer.
     */
    B encode(P packet);
}
