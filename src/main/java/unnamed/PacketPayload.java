/*
 * Contract for a packet body that reports its type and size and writes itself into a buffer.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public interface PacketPayload {
    int getType();

    void writeTo(Buffer<?> buffer);

    int getSize();
}
