package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.zip.ZipOutputStream;
import kotlin.Unit;

/**
 * Writes a zip archive into its file under the file's write lock, each entry's bytes copied from
 * its file; the archive replaces the file only once it is complete.
 */
public final class ZipFileWriter extends ZipArchiver {
    public ZipFileWriter(File file, ZipStreamFactory factory) {
        super(file, factory);
    }

    @Override
    public void writeFile(ZipOutputStream stream, File file) {
        try (InputStream in = new FileInputStream(file)) {
            kotlin.io.ByteStreamsKt.copyTo(in, stream, 8192);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void streamWith(UnaryFunction<? super ZipOutputStream, Unit> block) {
        final SafeFileStore.Factory factory = SafeFileStore.FACTORY;
        final File file = this.getFile();
        final SafeFileStore store = factory.acquire(FileUtils.getCanonicalPathOf(file), file);
        try {
            store.withWriteLock(new ZipArchiveWriter(this.getReporter(), block));
        } finally {
            factory.release(store);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
