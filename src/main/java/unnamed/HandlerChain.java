/*
 * Chain-of-responsibility node for packets: each node either handles a packet itself or forwards
 * it to the node set through setNext.
 */
package unnamed;

import com.hierynomus.protocol.transport.TransportException;

public abstract class HandlerChain implements PacketHandler {
    public PacketHandler next;

    /**
     * Returns this node, not the new next node.
     */
    public PacketHandler setNext(PacketHandler next) {
        this.next = next;
        return this;
    }

    @Override
    public void handlePacket(ModelHolder2<?> packet) throws TransportException {
        if (canHandle(packet)) {
            handle(packet);
        } else {
            // next is called without a check, so the last node in a chain must accept every packet
            // it receives.
            this.next.handlePacket(packet);
        }
    }

    public abstract boolean canHandle(ModelHolder2<?> packet);

    public abstract void handle(ModelHolder2<?> packet) throws TransportException;
}
