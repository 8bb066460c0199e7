/*
 * Guards a path with an exclusive lock on a file named after it plus .lck, so "cache/db" locks
 * "cache/db.lck". lock opens and locks a channel once and keeps it in channel. unlock closes that
 * channel, which releases the lock. A second lock call while channel is set does nothing.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.Objects;

public final class FileLocker {
    public final String lockPath;

    public FileChannel channel;

    public FileLocker(String path) {
        Objects.requireNonNull(path);
        lockPath = path + LOCK_EXTENSION;
    }

    public final void lock() {
        try {
            if (channel == null) {
                try {
                    File lockFile = new File(lockPath);

                    File parentDir = lockFile.getParentFile();
                    if (parentDir != null) {
                        parentDir.mkdirs();
                    }

                    FileOutputStream fout = new FileOutputStream(lockFile);
                    channel = fout.getChannel();
                    if (channel != null) {
                        // Blocks until no other program holds a lock on the file.
                        channel.lock();
                    }
                } catch (Throwable e) {
                    if (channel != null) {
                        channel.close();
                    }
                    // Cleared so that a later lock call starts over.
                    channel = null;

                    throw new IllegalStateException("Unable to lock file: '" + lockPath + "'.", e);
                }
            }
        } catch (Throwable t) {
            // channel.close can throw a checked IOException; rethrowing through sneakyThrow passes
            // it on unchanged without a throws clause, and the throw keyword tells the compiler
            // the method ends here.
            throw sneakyThrow(t);
        }
    }

    public final void unlock() {
        try {
            if (channel == null) {
                return;
            }

            try {
                channel.close();
            } finally {
                // Cleared even when close throws, so a later unlock returns at once and a later
                // lock opens a new channel.
                channel = null;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final String LOCK_EXTENSION = ".lck";
}
