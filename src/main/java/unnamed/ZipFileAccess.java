/*
 * Opens the directory's file as a ZipFile and runs a block on it. During the block it holds a
 * shared handle, taken from a cache keyed by canonical path, and that handle's read lock. The try
 * blocks are nested so cleanup runs in reverse order: the zip file closes, then the read lock is
 * released, then the handle goes back to the cache, even when the block throws. copyStream writes
 * a stream into a file through a binary sink.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.zip.ZipFile;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ZipFileAccess extends ZipExtractor {
    public ZipFileAccess(File file) {
        super(file);
        file.getClass();
    }

    @Override
    public void copyStream(InputStream stream, File file) {
        stream.getClass();
        file.getClass();
        FileFactory.INSTANCE.newBinarySink(file).writeFrom(stream);
    }

    @Override
    public void runWithZip(Function1<? super ZipFile, Unit> block) {
        block.getClass();
        ResourceCache cache = SafeFileStore.FACTORY;
        File file = getDirectory();
        // The handle is keyed by canonical path, so different paths to the same file share one
        // handle and lock.
        NamedStateHolder holder = cache.acquire(FileUtils2.canonicalPath(file), file);

        try {
            SafeFileStore store = (SafeFileStore) holder;
            // A read lock lets several readers open the zip at once while any holder of the write
            // lock is excluded.
            ReentrantReadWriteLock.ReadLock lock = store.getLock().readLock();
            lock.lock();
            try {
                ZipFile zipFile;
                try {
                    zipFile = new ZipFile(store.getFile());
                } catch (IOException e) {
                    // An IOException from opening is rethrown unchecked, and the outer finally
                    // blocks still release the lock and the handle.
                    throw sneakyThrow(e);
                }

                Throwable failure = null;
                try {
                    block.invoke(zipFile);
                } catch (Throwable e) {
                    // The block's exception is kept and passed to closeAndSuppress along with the
                    // zip file, then rethrown unchanged.
                    failure = e;
                    throw e;
                } finally {
                    CloseableUtils.closeAndSuppress(zipFile, failure);
                }
            } finally {
                lock.unlock();
            }
        } finally {
            cache.release(holder);
        }

    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
