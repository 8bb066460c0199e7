package unnamed;

import core.base.storage.StorageException;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class FileExportAction extends AbstractAuthFlow<StorageItem, Unit> {

    @Override
    public Object invoke(StorageItem item, Continuation<? super Unit> continuation) {
        Object source = item.getSource();
        if (!(source instanceof WebDavResult)) {
            source = null;
        }
        WebDavResult result = (WebDavResult)source;
        if (result == null) {
            throw sneakyThrow(new StorageException(DriveError.BAD_FILE, null, 2, null));
        }
        String path = SardineUtilsKt.relativePath(this.getAuth().getBaseUrl(), this.getAuth().getRootPath(), result.getHref());
        this.getAuth().getPathSink().accept(path);
        return Unit.INSTANCE;
    }

    // Throws the given exception without declaring it, as the overridden method declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
