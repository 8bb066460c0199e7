/*
 * Reads every message in the account's configured IMAP folder and groups their UIDs by a name
 * built from each subject, returning one StorageItem per distinct name. fetchMessages checks the
 * account, connects an "imaps" store, opens the folder and passes each message to collectUid.
 * collectUid fills a shared name-to-UIDs map and the result list together. The folder and store
 * are closed quietly on both success and failure, and any throwable leaves the method unchecked.
 */
package unnamed;

import jakarta.mail.MessagingException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ImapMessageFetcher extends AbstractServiceHolder {

    /**
     * Messages whose formatted name is null or empty are skipped. The first message for a name
     * creates its UID list, stores it in the map and adds a StorageItem holding that same list
     * with size -1. Later messages append to the list, so the item sees them. For example,
     * subjects giving the names A, B and A produce two items, with A holding two UIDs.
     */
    public final void collectUid(FileNameFormatter formatter, MessageFolder imapFolder, AbstractMessageHandler2 msg, List<StorageItem> out,
                            Map<String, List<Long>> subjectToUidsMapping) throws MessagingException {

        String primary = formatter.formatPrimary(getAuth(), msg.getSubject());
        if (primary == null || primary.length() == 0) return;

        long uid = imapFolder.getUid(msg);
        List<Long> existingUids = subjectToUidsMapping.get(primary);
        if (existingUids != null) {
            // Every list in the map is one of the ArrayLists created below, so the UID is appended
            // in place.
            List<Long> reuid = (existingUids instanceof ArrayList || existingUids instanceof LinkedList) ? existingUids : CollectionsKt.toMutableList(existingUids);
            reuid.add(uid);
        } else {
            List<Long> uids = new ArrayList<>();
            uids.add(uid);
            subjectToUidsMapping.put(primary, uids);
            MessageUidGroup group = new MessageUidGroup(uids, primary);
            out.add(new StorageItem(group, primary, -1L));
        }
    }

    @Override
    public Object fetchMessages(Object unit, Continuation continuation) {
        return fetchMessages((Unit) unit, continuation);
    }

    public Object fetchMessages(Unit unit, Continuation<? super List<StorageItem>> continuation) {
        try {
            MailAccount account = getAuth();
            String accountFolderName = getAuth().getFolderName();
            AbstractMailFolder imapFolder = null;
            AutoCloseable closeable = null;
            // A null from validateAuth aborts with an AUTH_EXPIRED DriveError before any
            // connection is made.
            if (MailUtils.validateAuth(account, accountFolderName, 0, 2, null) == null) {
                throw DriveError.toException(DriveError.AUTH_EXPIRED, null, 1, null);
            }
            FileNameFormatter formatter = getStorage().getNameFormatter();
            Session5 store = getAuth();
            String folderName = getAuth().getFolderName();
            Store5 imapStore;
            try {
                imapStore = store.getMailSession().getStore("imaps");
            } catch (Throwable e) {
                CommonUtilsKt.closeQuietly(closeable);
                throw e;
            }

            List<StorageItem> res;
            try {
                imapStore.connect(store.getHost(), store.getUsername(), store.getPassword());
                try {
                    imapFolder = imapStore.findRoute(folderName);
                    closeable = imapFolder;
                    // Only a folder that is a MessageFolder can supply UIDs; any other folder
                    // fails with IllegalStateException.
                    if (!(closeable instanceof MessageFolder)) {
                        throw new IllegalStateException("Folder " + folderName + " is not a UIDFolder");
                    }
                    imapFolder.setMode(1);
                    MessageFolder folder = (MessageFolder) closeable;
                    AbstractMessageHandler2[] msgs = imapFolder.getMessages();
                    res = new ArrayList<>();
                    // LinkedHashMap keeps names in first-seen order; a null message array yields
                    // an empty result.
                    Map<String, List<Long>> subjectToUidsMapping = new LinkedHashMap<>();
                    if (msgs != null) {
                        for (int i = 0, s = msgs.length; i < s; i++) {
                            collectUid(formatter, folder, msgs[i], res, subjectToUidsMapping);
                        }
                    }
                } catch (Throwable e) {
                    // On failure the folder is closed only if it is open; the error is then
                    // rethrown, and the outer handler closes the store.
                    if (closeable != null && imapFolder.isOpen()) {
                        CommonUtilsKt.closeQuietly(closeable);
                    }
                    throw e;
                }
                if (imapFolder.isOpen()) {
                    CommonUtilsKt.closeQuietly(closeable);
                }
            } catch (Throwable e) {
                CommonUtilsKt.closeQuietly(imapStore);
                throw e;
            }
            CommonUtilsKt.closeQuietly(imapStore);
            return res;
        } catch (Throwable e) {
            // sneakyThrow's type parameter is inferred as RuntimeException here, so checked
            // exceptions such as MessagingException pass out without being declared.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
