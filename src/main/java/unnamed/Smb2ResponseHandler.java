/*
 * Turns an incoming SMB2 packet into a response and hands it to the handler waiting for it. The
 * session is looked up by the request header's session id to get a connection for the response
 * factory. The pending entry is then removed using the session id of the response owner, not the
 * request.
 */
package unnamed;

import org.slf4j.LoggerFactory;

import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.transport.TransportException;

public class Smb2ResponseHandler extends TransportPacketHandler {
   public static final Logger LOG = LoggerFactory.getLogger(Smb2ResponseHandler.class);
   public final Smb2ResponseFactory packetFactory;
   public final PendingRequests sessions;

   public Smb2ResponseHandler(Smb2ResponseFactory packetFactory, PendingRequests outstandingRequests) {
      this.packetFactory = packetFactory;
      this.sessions = outstandingRequests;
   }

   @Override
   public void handleRequest(Smb2Packet request) throws TransportException {
      OpenSession session = this.sessions.get(request.getHeader().getSessionId());

      SmbResponsePacket response;
      try {
         response = this.packetFactory.prepareResponse(session.getConnection(), request);
      } catch (Buffer.BufferException e) {
         // Deserialization failures are logged with the request and rethrown as
         // TransportException, keeping the original cause.
         LOG.default__2("Failed to deserialize SMB2 Packet Data of {}", request);
         throw new TransportException("Unable to deserialize SMB2 Packet Data.", e);
      }

      ((ResponseSink)this.sessions.remove(((SessionOwner)response.getOwner()).getSessionId()).getHandler()).handle(response);
   }
}
