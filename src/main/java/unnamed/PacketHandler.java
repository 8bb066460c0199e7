package unnamed;

import com.hierynomus.protocol.transport.TransportException;

// Callback for a received packet; may fail with a transport error
public interface PacketHandler {
    /**
     * TransportException is the only checked exception an implementation may throw.
     */
    void handlePacket(ModelHolder2<?> packet) throws TransportException;
}
