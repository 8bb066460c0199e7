/*
 * Tracks one outstanding SMB2 request: its message id, GUID, session holder, creation time and
 * bytes read so far. The constructor creates a PendingResult for the message id, and createReply
 * exposes that result's future as a cancelable ReplyFuture. Session and bytesRead are the only
 * non-final fields.
 */
package unnamed;

import com.hierynomus.smbj.common.SMBRuntimeException;

import java.util.Date;
import java.util.UUID;

public class PendingRequest {
   public final Date createdAt;
   public final PendingResult<Smb2Message, SMBRuntimeException> pending;
   public final long messageId;
   public final UUID guid;
   public BaseHolder<?, ?> session;
   public long bytesRead;

   public PendingRequest(BaseHolder<?, ?> session, long messageId, UUID guid) {
      this.session = session;
      this.messageId = messageId;
      this.guid = guid;
      this.createdAt = new Date();
      String messageIdString = String.valueOf(messageId);
      // The message id is passed as decimal text, so 42 becomes "42", with
      // SMBRuntimeException.Wrapper for its errors.
      this.pending = new PendingResult<>(messageIdString, SMBRuntimeException.Wrapper);
   }

   public void setBytesRead(long bytesRead) {
      this.bytesRead = bytesRead;
   }

   public long getMessageId() {
      return this.messageId;
   }

   public BaseHolder<?, ?> getSession() {
      return this.session;
   }

   public long getBytesRead() {
      return this.bytesRead;
   }

   public PendingResult<Smb2Message, SMBRuntimeException> getPending() {
      return this.pending;
   }

   public UUID getGuid() {
      return this.guid;
   }

   public Date getCreatedAt() {
      return this.createdAt;
   }

   public <T extends Smb2Message> ReplyFuture<T> createReply(CancelableFutureWrapper.Canceller canceller) {
      // Each call wraps the same underlying future in a new wrapper with the given canceller.
      return new CancelableFutureWrapper<>(this.pending.getFuture(), canceller);
   }
}
