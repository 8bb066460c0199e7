/*
 * Writes a storage item's source through a new writer when that source is a File. Any other
 * source, including null, raises StorageException with DriveError.BAD_FILE. Every throwable is
 * rethrown unchanged through sneakyThrow, and the continuation is not used.
 */
package unnamed;

import core.base.storage.StorageException;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * 文件处理任务
 *
 */
public final class FileTask implements UseCase<StorageItem, Unit> {
    @Override
    public Object exec(StorageItem fileDesc, Continuation<? super Unit> continuation) {
        try {
            File file = null;
            Object source = fileDesc.getSource();
            if (source instanceof File) {
                file = (File) source;
            }
            File file2 = file;

            if (file2 == null) {
                throw new StorageException(DriveError.BAD_FILE, null, 2, null);
            } else {
                FileWriterFactory.instance.newWriter(file2).write();
                return Unit.INSTANCE;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
