/*
 * Builds a mail message from a file and hands it to an IMAP connection's prefetch. The formatter
 * turns the stored auth and the file into a display name, a secondary id, a label and a check
 * name. The message is built only when the check name maps back to the display name. Any throwable
 * is rethrown without a checked-exception declaration.
 */
package unnamed;

import android.os.SystemClock;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentDownloader extends AbstractServiceHolder<File, Unit> {
   @Override
   public Object parse(File attachments, Continuation<? super Unit> completion) {
      try {
         Connection2 conn = MailUtils.openImapFolder(getAuth(), getAuth().getFolderName(), 0, 2, null);
         // A null connection is reported as an expired auth rather than a generic failure.
         if (conn == null) {
            throw ErrorKind.toException(ErrorKind.AUTH_EXPIRED, null, 1, null);
         }

         FileNameFormatter formatter = getStorage().getFormatter();
         String fileName = formatter.getFileDisplayName(getAuth(), attachments);
         String uid = formatter.formatSecondary(getAuth(), fileName);
         String label = formatter.getFileLabel(getAuth(), attachments);
         // formatPrimary on the uid must return exactly fileName. Otherwise the mismatch is
         // reported through StateErrors.fail and nothing is prefetched.
         String checkFileName = formatter.formatPrimary(getAuth(), uid);
         if (Intrinsics.areEqual(checkFileName, fileName)) {
            AbstractMessageHandler2[] handlers = {MailUtils.buildMessage(getAuth(), getAuth().getAddress(), getAuth().getAddress(), uid, label, attachments, fileName)};
            SystemClock.elapsedRealtime();
            conn.prefetch(handlers);
            return Unit.INSTANCE;
         }

         StateErrors.fail("Parsed attachment name ", checkFileName, " does not match expected ", fileName);
         return null;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
