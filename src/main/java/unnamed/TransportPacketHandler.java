package unnamed;

import com.hierynomus.protocol.transport.TransportException;

public abstract class TransportPacketHandler extends HandlerChain {
    @Override
    public boolean canHandle(ModelHolder2<?> obj) {
        return obj instanceof Smb2Packet;
    }

    @Override
    public void handle(ModelHolder2<?> obj) throws TransportException {
        // Call only after canHandle returned true; any other object throws ClassCastException.
        handleRequest((Smb2Packet) obj);
    }

    public abstract void handleRequest(Smb2Packet packet) throws TransportException;
}
