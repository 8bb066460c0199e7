/*
 * Handler-chain link that claims only Smb2Packet instances and forwards them to the subclass's
 * handleRequest. handle casts without checking, so canHandle must pass first.
 */
package unnamed;

import com.hierynomus.protocol.transport.TransportException;

public abstract class TransportPacketHandler extends HandlerChain {
    @Override
    public boolean canHandle(ModelHolder2<?> packet) {
        return packet instanceof Smb2Packet;
    }

    @Override
    public void handle(ModelHolder2<?> packet) throws TransportException {
        handleRequest((Smb2Packet) packet);
    }

    public abstract void handleRequest(Smb2Packet packet) throws TransportException;
}
