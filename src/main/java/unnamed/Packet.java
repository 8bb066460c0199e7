/*
 * Per-packet-type reader and writer contracts that decode a packet from a Buffer or encode one
 * into it.
 */
package unnamed;

import com.hierynomus.protocol.commons.buffer.Buffer;

public interface Packet {
    public interface PacketReader<F extends Packet> {
        PacketType getType();

        F read(Buffer<?> buffer) throws Buffer.BufferException;
    }

    public interface PacketWriter<F extends Packet> {
        PacketType getType();

        void write(F packet, Buffer<?> buffer);
    }
}
