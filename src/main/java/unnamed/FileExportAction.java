/*
 * Deletes a storage item's remote file through the auth's WebDAV client. The item's source must be
 * a DavResource, otherwise a StorageException with DriveError.BAD_FILE is thrown without being
 * declared.
 */
package unnamed;

import com.thegrizzlylabs.sardineandroid.DavResource;
import core.base.storage.StorageException;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class FileExportAction extends AbstractAuthFlow<StorageItem, Unit> {

    @Override
    public Object exec(StorageItem item, Continuation<? super Unit> continuation) {
        Object source = item.getSource();
        // Any source that is not a DavResource, including null, becomes null, so the single null
        // check below covers both cases.
        if (!(source instanceof DavResource)) {
            source = null;
        }
        DavResource result = (DavResource)source;
        if (result == null) {
            throw sneakyThrow(new StorageException(DriveError.BAD_FILE));
        }
        // The resource path is made relative to the auth's server and directory before it is
        // passed to delete.
        String path = SardineUtilsKt.relativePath(this.getAuth().getServer(), this.getAuth().getDir(), result.getPath());
        this.getAuth().getClient().delete(path);
        return Unit.INSTANCE;
    }

    // Throws the given exception without declaring it, as the overridden method declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
