/*
 * Wraps a ByteBuffer as FetchSource metadata, storing the given reference without copying and
 * exposing it through both the field and getBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferData extends FetchSource.Metadata {
    public final ByteBuffer buffer;

    public ByteBufferData(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    public final ByteBuffer getBuffer() {
        return this.buffer;
    }
}
