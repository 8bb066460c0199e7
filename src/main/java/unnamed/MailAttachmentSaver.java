/*
 * Downloads one mail attachment into a local file over IMAP. fetchAttachment connects an imaps
 * store with the account's settings and opens the folder at the account path. It fetches the
 * messages listed by the attachment's UIDs and passes each one to saveAttachment until the
 * destination file is non-empty. writeAttachmentIfAbsent copies the first part whose name matches
 * and whose size is positive. The folder and store are closed on success and on failure, and the
 * call ends with the file or an IOException.
 */
package unnamed;

import jakarta.mail.MessagingException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.coroutines.Continuation;

public final class MailAttachmentSaver extends AbstractServiceHolder<MailAttachmentSaver.SaveParams, File> {
   @Override
   public Object fetchAttachment(MailAttachmentSaver.SaveParams args, Continuation<? super File> continuation) {
      try {
         Session5 account = this.getAuth();
         String folderName = this.getAuth().getPath();
         AbstractMailFolder folder = null;
         AutoCloseable closeable = null;
         StoreClient store;
         try {
            store = account.getClient().getStore("imaps");
         } catch (Throwable error) {
            CommonUtilsKt.closeQuietly(closeable);
            throw error;
         }

         try {
            // Connects with the account's API key, host and region before the folder lookup.
            store.connect(account.getApiKey(), account.getHost(), account.getRegion());
            try {
               folder = store.findRoute(folderName);
               closeable = folder;
               // Fetching by UID needs a MessageFolder. Any other folder type aborts with
               // IllegalStateException, which the handler below turns into a close and a rethrow.
               if (!(closeable instanceof MessageFolder)) {
                  throw new IllegalStateException("Folder " + folderName + " is not a UIDFolder");
               }

               folder.setMode(1);
               AbstractMessageHandler2[] messages = ((MessageFolder) closeable).fetchMessages(
                  CollectionUtils.toLongArray(args.getAttachment().getUids())
               );
               // A null or empty result skips the scan, so the file stays empty and the final
               // check throws.
               if (messages != null && messages.length != 0) {
                  TagSet metaInfo = new TagSet();
                  metaInfo.add(TagSet.FieldTag.ENVELOPE);
                  folder.copyMessages(messages, metaInfo);

                  for (AbstractMessageHandler2 message : messages) {
                     // stop as soon as one message has filled the destination file
                     if (args.getDst().length() > 0L) {
                        break;
                     }

                     this.saveAttachment(args.getAttachment(), args.getDst(), message);
                  }
               }
            } catch (Throwable error) {
               // The folder is closed here only if it is open; the outer handler closes the store.
               if (closeable != null && folder.isOpen()) {
                  CommonUtilsKt.closeQuietly(closeable);
               }
               throw error;
            }

            if (folder.isOpen()) {
               CommonUtilsKt.closeQuietly(closeable);
            }
         } catch (Throwable error) {
            CommonUtilsKt.closeQuietly(store);
            throw error;
         }
         CommonUtilsKt.closeQuietly(store);

         // Success is judged only by the file on disk, not by the values returned from
         // saveAttachment.
         if (!args.getDst().isFile() || args.getDst().length() <= 0L) {
            throw new IOException();
         } else {
            return args.getDst();
         }
      } catch (Throwable error) {
         // Lets checked exceptions such as MessagingException escape without being declared.
         throw sneakyThrow(error);
      }
   }

   /**
    * Returns whatever containsMatchingPart reports. It passes a lambda that receives a part, its
    * name and its size.
    */
   public final boolean saveAttachment(Attachment attachment, File dst, AbstractMessageHandler2 message) throws MessagingException, IOException {
      return MailUtils.containsMatchingPart(
         message,
         (part, partName, size) -> writeAttachmentIfAbsent(dst, attachment, part, partName, size)
      );
   }

   // Writes the part into dst if dst is still empty and the part matches the attachment name.
   public static boolean writeAttachmentIfAbsent(
      File dst, Attachment attachment, MailPart part, String partName, int size
   ) {
      try {
         // A non-empty dst returns true without writing, so once one part has been saved, no later
         // part overwrites it.
         if (dst.length() <= 0L) {
            // Example: a part with the right name but size 0, or a part with any other name,
            // returns false and leaves dst untouched.
            if (!ObjectUtils.areEqual(partName, attachment.getName()) || size <= 0) {
               return false;
            }

            InputStream inputStream = part.getInputStream();

            try {
               // Both streams are closed through closeFinally on every path, with the pending
               // error on failure and null on success.
               FileOutputStream fos = new FileOutputStream(dst);

               try {
                  StreamUtils.copyTo(inputStream, fos, 0, 2, null);
               } catch (Throwable error) {
                  try {
                     throw error;
                  } finally {
                     CloseableUtils.closeFinally(fos, error);
                  }
               }

               CloseableUtils.closeFinally(fos, null);
            } catch (Throwable error) {
               try {
                  throw error;
               } finally {
                  CloseableUtils.closeFinally(inputStream, error);
               }
            }
            CloseableUtils.closeFinally(inputStream, null);

            // A matching part that produced no bytes counts as not found, so later parts may still
            // fill the file.
            if (dst.length() <= 0L) {
               return false;
            }
         }

         return true;
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class SaveParams {
      public final Attachment attachment;
      public final File dst;

      public SaveParams(Attachment attachment, File dst) {
         this.attachment = attachment;
         this.dst = dst;
      }

      public final Attachment getAttachment() {
         return this.attachment;
      }

      public final File getDst() {
         return this.dst;
      }

      @Override
      public String toString() {
         return "Params(attachment=" + this.attachment + ", dst=" + this.dst + ")";
      }

      @Override
      public int hashCode() {
         // Both fields must be non-null here, since hashCode is called on each of them directly.
         int result = this.attachment.hashCode();
         return result * 31 + this.dst.hashCode();
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof MailAttachmentSaver.SaveParams)) {
            return false;
         } else {
            MailAttachmentSaver.SaveParams params = (MailAttachmentSaver.SaveParams)other;
            if (!ObjectUtils.areEqual(this.attachment, params.attachment)) {
               return false;
            } else {
               return ObjectUtils.areEqual(this.dst, params.dst);
            }
         }
      }
   }
}
