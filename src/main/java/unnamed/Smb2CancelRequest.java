/*
 * Builds an SMB2 CANCEL message for an earlier request, reusing that request's message id and,
 * when it is asynchronous, its async id.
 */
package unnamed;

public class Smb2CancelRequest extends SmbMessage2
{

   public Smb2CancelRequest(SmbSession2 session,
                            long sessionId,
                            long messageId,
                            long asyncId)
   {
      super(4, session, Smb2Command.SMB2_CANCEL, sessionId);
      this.header.setMessageId(messageId);
      // A zero async id marks a synchronous request, so the async flag and async id stay unset.
      if (asyncId != 0)
      {
         this.header.addFlag(Smb2Flags.SMB2_FLAGS_ASYNC_COMMAND);
         this.header.setAsyncId(asyncId);
      }
   }

   @Override
   public void readBody(SmbWriteBuffer smbBuffer)
   {
      smbBuffer.reset();
      smbBuffer.writeShort(2);
   }

   @Override
   public void writeBody(SmbWriteBuffer smbBuffer)
   {
      // Body is the structure size 4 followed by a reserved zero short.
      smbBuffer.writeShort(4);
      smbBuffer.putZeroShort();
   }

   public Smb2CancelRequest()
   {
   }

}
