/*
 * Lists the entries of a configured folder on a network share and returns them as StorageItem
 * objects, run as a suspending FileOperation whose Unit input is ignored. The folder path is
 * normalized and checked first, then a client, connection, authenticated session and share are
 * opened in that order, each nested inside the previous one's try, so they close in reverse order
 * whether the listing succeeds or throws. Every throwable, checked or not, leaves listFolder
 * unwrapped through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class FolderLister extends FileOperation {
    @Override
    public Object execute(Object input, Continuation continuation) {
        return listFolder((Unit) input, continuation);
    }

    public Object listFolder(Unit input, Continuation<? super List<StorageItem>> continuation) {
        try {
            String normalizedPath = PathUtils.normalizePath(getConfig().getFolderPath());
            // Checked before any connection is made; a failed check raises DriveError.AUTH_EXPIRED
            // instead of opening the share.
            if (!PathUtils.pathExists(getConfig(), normalizedPath)) {
                throw DriveError.create(DriveError.AUTH_EXPIRED, null, 1, null);
            }
            ServerConfig config = getConfig();
            ShareClient client = new ShareClient(ClientConfig.builder().withFlag(false).build());
            // Each of these error variables records the throwable in flight so the matching
            // closeFinally in the finally block receives it along with the resource it closes.
            Throwable clientError = null;
            try {
                ShareConnection connection = client.connect(config.getHost(), config.getPort());
                Throwable connectionError = null;
                try {
                    ShareSession session = connection.authenticate(new Credentials(config.getUsername(),
                            config.getPassword().toCharArray(), config.getDomain()));
                    Throwable sessionError = null;
                    try {
                        Share share = session.connectShare(config.getShareName());
                        Throwable shareError = null;
                        try {
                            // The share must be a disk share; any other Share type fails this cast
                            // with ClassCastException.
                            DiskShare diskShare = (DiskShare) share;
                            // An empty normalized path skips the existence check and lists the
                            // share's top level; a named folder that is absent raises
                            // DriveError.FOLDER_MISSING.
                            if (normalizedPath.length() > 0 && !diskShare.folderExists(normalizedPath)) {
                                throw DriveError.create(DriveError.FOLDER_MISSING, null, 1, null);
                            }
                            Collection<StorageItem> items = new ArrayList<>();
                            for (FileEntry entry : diskShare.list(normalizedPath)) {
                                String name = entry.getName();
                                StorageItem item;
                                // The "." and ".." entries and names containing ":" are left out
                                if (!name.equals(".") && !name.equals("..")
                                        && !StringChecks.contains(name, ":", false, 2, null)) {
                                    // Each kept item's path is the folder path joined with the
                                    // entry name, and its time comes from the entry's
                                    // getStartTime2.
                                    String path = PathUtils.joinPath(normalizedPath, name, false, 2, null);
                                    item = new StorageItem(path, name, entry.getStartTime2());
                                } else {
                                    item = null;
                                }
                                if (item != null) {
                                    items.add(item);
                                }
                            }
                            // Returning from inside the nested tries still runs every finally,
                            // closing share, session, connection and client in that order.
                            return items;
                        } catch (Throwable e) {
                            shareError = e;
                            throw e;
                        } finally {
                            AutoCloseables.closeFinally(share, shareError);
                        }
                    } catch (Throwable e) {
                        sessionError = e;
                        throw e;
                    } finally {
                        AutoCloseables.closeFinally(session, sessionError);
                    }
                } catch (Throwable e) {
                    connectionError = e;
                    throw e;
                } finally {
                    Closeables.closeFinally(connection, connectionError);
                }
            } catch (Throwable e) {
                clientError = e;
                throw e;
            } finally {
                Closeables.closeFinally(client, clientError);
            }
        } catch (Throwable undeclared) {
            // Declared to return RuntimeException so the caller can write throw; the call itself
            // throws the original throwable unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
