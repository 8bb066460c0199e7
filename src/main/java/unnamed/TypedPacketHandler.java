/*
 * Packet handler base that accepts only Smb2ResponsePacket instances and passes each one, cast, to
 * the subclass's handlePacket.
 */
package unnamed;

import com.hierynomus.protocol.transport.TransportException;

public abstract class TypedPacketHandler extends AbstractPacketHandler {

    @Override
    public boolean canHandle(final Packet<?> packet) {
        return packet instanceof Smb2ResponsePacket;
    }

    @Override
    public void process(final Packet<?> packet) throws TransportException {
        // The cast expects a packet that passed canHandle. Any other packet throws
        // ClassCastException.
        this.handlePacket((Smb2ResponsePacket) packet);
    }

    public abstract void handlePacket(Smb2ResponsePacket packet) throws TransportException;
}
