/*
 * Reads bytes at absolute offsets from one RandomAccessFile and rethrows checked I/O exceptions
 * without declaring them. Each I/O method is synchronized because a read is a seek followed by
 * reads on the file's single shared pointer.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class RandomAccessDataSource extends FileHandle3 {
    public final RandomAccessFile randomAccessFile;

    public RandomAccessDataSource(boolean b, RandomAccessFile randomAccessFile) {
        super(b);
        randomAccessFile.getClass();
        this.randomAccessFile = randomAccessFile;
    }

    @Override
    public synchronized void closeFile() {
        try {
            final RandomAccessFile randomAccessFile = this.randomAccessFile;
            randomAccessFile.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public synchronized int readAt(long position, byte[] buffer, int offset, int length) {
        try {
            final RandomAccessFile randomAccessFile = this.randomAccessFile;
            buffer.getClass();
            randomAccessFile.seek(position);
            int total = 0;
            // Loops because one read may return fewer bytes than asked. Asking for 100 bytes with
            // 60 left yields 60. At end of file it yields -1 only when nothing was read, and a
            // length of 0 yields 0.
            while (total < length) {
                int read = randomAccessFile.read(buffer, offset + total, length - total);
                if (read != -1) {
                    total += read;
                } else if (total == 0) {
                    return -1;
                } else {
                    break;
                }
            }
            return total;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public synchronized long fileSize() throws IOException {
        final RandomAccessFile file = this.randomAccessFile;
        return file.length();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as unchecked at call sites and erasure removes the cast, so the Throwable
        // propagates unchanged; the caller's own throw is never reached.
        throw (T) thrown;
    }
}
