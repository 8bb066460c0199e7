/*
 * Connects to the account's store over the imaps protocol and, for each UID in the entry's UidSet,
 * sets the DELETED flag on the matching message in the account's folder. An entry whose source is
 * not a UidSet, or whose UID set is empty, returns Unit without connecting.
 */
package unnamed;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ImapSyncTask extends AuthenticatedStorageTask<BackupEntry, Unit> {
  @Override
  public Object doWork(BackupEntry data, Continuation<? super Unit> continuation) {
    try {
      Object source = data.getSource();
      UidSet uidSet = source instanceof UidSet ? (UidSet) source : null;
      if (uidSet == null) {
        return Unit.INSTANCE;
      }
      if (uidSet.getUids().isEmpty()) {
        return Unit.INSTANCE;
      }

      MailAccount storageAuth = this.getAuth();
      String folderName = getAuth().getFolder();
      Service store = storageAuth.getSession().getStore("imaps");

      try {
        Service service = store;
        // The store is closed quietly in the outer finally on every path once it has been
        // obtained, including a failed connect.
        service.connect(storageAuth.getHost(), storageAuth.getUser(), storageAuth.getPassword());
        Folder imapFolder = null;
        try {
          Folder folder = service.lookupEvent(folderName);
          imapFolder = folder;

          // getClass throws NullPointerException when the lookup returns null, before any folder
          // work starts.
          folder.getClass();
          // A folder that is not a MessageStore is never opened and gets no flags; UIDs with no
          // matching message are skipped.
          if (imapFolder instanceof MessageStore) {
            imapFolder.open(2);

            Iterator<Long> iterator = uidSet.getUids().iterator();
            while (iterator.hasNext()) {
              long uid = ((Number) iterator.next()).longValue();
              SortableItem message = ((MessageStore) imapFolder).getMessage(uid);
              if (message != null) {
                message.addRecipientTyped(MessageFlags.Flag.DELETED, true);
              }
            }
          }
        } finally {
          // Only a folder that is still open gets closed.
          if (imapFolder != null && imapFolder.isOpen()) {
            SafeUtils.closeQuietly(imapFolder);
          }
        }
        return Unit.INSTANCE;
      } finally {
        SafeUtils.closeQuietly(store);
      }
    } catch (Throwable throwable) {
      // Every throwable, checked or not, leaves unchanged through rethrow.
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
