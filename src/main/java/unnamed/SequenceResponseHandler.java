/*
 * Checks each SMB2 response's message id against the session table of outstanding ids before
 * passing the response down the handler chain. Known ids and oplock breaks go through unchanged.
 * Any other response is logged and replaced by a SequenceErrorPacket built from its raw data.
 */
package unnamed;

import com.hierynomus.protocol.transport.TransportException;

public class SequenceResponseHandler
        extends TypedPacketHandler {
    public static final z86 LOGGER = c96.final__2(SequenceResponseHandler.class);
    public SessionTable sequenceNumbers;

    public SequenceResponseHandler(SessionTable sequenceNumbers) { this.sequenceNumbers = sequenceNumbers; }

    @Override
    public void handlePacket(Smb2ResponsePacket packet) throws TransportException {
        long sequenceNum = packet.getMessageId();
        // Oplock breaks are passed on even when their id is not in the table.
        if (sequenceNumbers.contains(sequenceNum) || packet.isOplockBreak()) {
            nextHandler.handle(packet);
        } else {
            LOGGER.finally__2("Received response with unknown sequence number << {} >>", sequenceNum);
            nextHandler.handle(new SequenceErrorPacket(packet.getData()));
        }
    }
}
