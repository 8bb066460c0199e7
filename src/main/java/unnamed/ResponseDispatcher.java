/*
 * Handles each SMB2 response packet by finding its pending request in the shared SessionTable by
 * message id and logging the elapsed time. An interim async-pending packet only has its async id
 * recorded on that request. Any other packet is passed on to the next handler in the chain.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import org.slf4j.Logger;

import com.hierynomus.protocol.transport.TransportException;

public class ResponseDispatcher extends TypedPacketHandler {
    public static final Logger LOG = LoggerFactory.getLogger(ResponseDispatcher.class);

    public SessionTable sessions;

    public ResponseDispatcher(SessionTable sessions) {
        this.sessions = sessions;
    }

    @Override
    public void handlePacket(Smb2ResponsePacket packet) throws TransportException {
        PendingRequest pr = sessions.getRequest(packet.getHeader().getMessageId());
        // The elapsed time is the current clock minus the creation time stored on the pending
        // request.
        LOG.trace("Send/Recv of packet {} took << {} ms >>", packet, (System.currentTimeMillis() - pr.getCreatedAt().getTime()));
        if (packet.isPendingAsync()) {
            Headers2 hdr = packet.getHeader();
            LOG.debug("Received ASYNC packet {} with AsyncId << {} >>", packet, hdr.getAsyncId());
            pr.setBytesRead(hdr.getAsyncId());
        } else {
            // Packets that are not async-pending go to next, which is inherited from
            // TypedPacketHandler.
            next.handle(packet);
        }
    }

}
