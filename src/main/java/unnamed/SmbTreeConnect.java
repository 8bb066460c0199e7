/*
 * Holds the state of one connected SMB2 share: its tree id, session, negotiated protocol, and
 * whether data must be encrypted. disconnect sends a tree-disconnect request over the session and
 * blocks for the reply up to the configured timeout. A non-success status becomes an
 * SMBApiException. Either way, it then publishes the session and tree ids to requestQueue.
 */
package unnamed;

import com.hierynomus.mssmb2.SMBApiException;
import com.hierynomus.protocol.transport.TransportException;

import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Represents an SMB 2 TreeConnect connection.
 */
public class SmbTreeConnect {
   public long treeId;
   public final boolean encrypted;
   public SmbSession session;
   public final Set<Capability> capabilities;
   public final NegotiatedProtocol encryption;
   public RequestOptions pathResolver;
   public SmbPath share;
   public final LoggerHolder requestQueue;
   public final Set<AccessMask> tags;

   public SmbSession getSession() {
      return this.session;
   }

   /**
    * Convenience method to return the name of the connected share.
    */
   public String getShareName() {
      return this.share.getShare();
   }

   public void disconnect() {
      try {
         SmbTreeDisconnectRequest request = new SmbTreeDisconnectRequest(encryption.getDialect(), session.getSessionId(), treeId);
         // Waits for the reply using the timeout from pathResolver, in milliseconds, and converts
         // failures through TransportException.Wrapper.
         SmbMessage2 response = (SmbMessage2) Futures.get(this.session.send(request), this.pathResolver.getTimeout(), TimeUnit.MILLISECONDS, TransportException.Wrapper);
         if (!NtStatus.isSuccess(((DisconnectResponse) response.getOwner()).getStatusCode())) {
            throw new SMBApiException((DisconnectResponse) response.getOwner(), "Error closing connection to " + this.share);
         }
      } finally {
         // Runs after success and after any failure, so the session and tree ids are published in
         // both cases.
         requestQueue.publish(new TimedValue(session.getSessionId(), treeId));
      }
   }

   public long getTreeId() {
      return this.treeId;
   }

   /**
    * Returns the request options, not the share path; getShareName gives the share name.
    */
   public RequestOptions getShare() {
      return this.pathResolver;
   }

   public NegotiatedProtocol getEncryption() {
      return this.encryption;
   }

   @Override
   public String toString() {
      // For tree id 5 this yields TreeConnect[5] followed by the share path's own string form in
      // parentheses.
      return String.format("TreeConnect[%s](%s)", Long.valueOf(this.treeId), this.share);
   }

   public SmbTreeConnect(long treeId, SmbPath share, SmbSession session, Set<Capability> capabilities, RequestOptions pathResolver, ConnectionInfo negotiated, LoggerHolder requestQueue, Set<AccessMask> tags, Set<ShareFlag> shareFlags) {
      this.treeId = treeId;
      this.share = share;
      this.session = session;
      this.capabilities = capabilities;
      this.encryption = negotiated.getNegotiatedProtocol();
      this.pathResolver = pathResolver;
      this.requestQueue = requestQueue;
      this.tags = tags;
      // Encryption is on only when the share flags request it, the dialect is SMB 3 and the
      // connection supports it; if any one is missing, it stays false.
      this.encrypted = shareFlags.contains(ShareFlag.SMB2_SHAREFLAG_ENCRYPT_DATA) && this.encryption.getDialect().isSmb3() && negotiated.isEncryptSupported();
   }
}
