/*
 * Opens the zip archive at this extractor's path under a read lock obtained from SafeFileStore,
 * and copies entry streams to text files through FileWriterFactory.
 */
package unnamed;

import java.io.File;
import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.zip.ZipFile;
import kotlin.Unit;

public final class ZipFileReader extends ZipExtractor {
    public ZipFileReader(File _file) {
        super(Objects.requireNonNull(_file, ""));
    }

    @Override
    public void writeEntry(InputStream is, File file) {
        // getClass serves as a null check: a null argument throws NullPointerException here.
        is.getClass();
        file.getClass();

        final TextFileWriter writer = FileWriterFactory.instance.newTextWriter(file);
        writer.writeFrom(is);
    }

    @Override
    public void withZipFile(UnaryFunction<? super ZipFile, Unit> action) {
        try {
            action.getClass();

            final SafeFileStore.Factory factory = SafeFileStore.FACTORY;
            final File file = this.getDirectory();
            final String cPath = FileUtils.getCanonicalPathOf(file);
            // The store is looked up by canonical path and must be handed back through
            // factory.release, which the outer finally does.
            final SafeFileStore lock = factory.acquire(cPath, file);
            try {
                final SafeFileStore store = lock;
                final ReentrantReadWriteLock.ReadLock rLock = store.getLock().readLock();
                // The read lock is held while the zip is open and the action runs, and it is
                // released before the store.
                rLock.lock();

                try {
                    final File f = store.getFile();
                    final ZipFile zipFile = new ZipFile(f);

                    try {
                        action.invoke(zipFile);
                    } catch (Throwable t) {
                        // On failure, the zip is closed through closeAndSuppress with the failure
                        // passed in and the failure is rethrown. On success, it is closed with
                        // null.
                        Closeables.closeAndSuppress(zipFile, t);
                        throw t;
                    }
                    Closeables.closeAndSuppress(zipFile, null);
                } finally {
                    rLock.unlock();
                }
            } finally {
                factory.release(lock);
            }
        } catch (Throwable undeclared) {
            // Any failure, including a checked IOException from the ZipFile constructor, is
            // rethrown unchanged through sneakyThrow without being declared.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
