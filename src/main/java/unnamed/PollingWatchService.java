/*
 * Provides a WatchService by polling instead of blocking on events. register wraps a path in a
 * DirectoryWatchKey and adds it to a copy-on-write list, and poll and take scan that list,
 * returning the first key whose tryCollect succeeds. close sets an atomic flag once and cancels
 * every registered key. After that, checkOpen makes the calls throw ClosedWatchServiceException.
 * removeKey drops a key from the list.
 */
package unnamed;

import java.nio.file.ClosedWatchServiceException;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class PollingWatchService implements WatchService {
    public final FileSystemRoot fileSystem;
    public final SmbFileSystem provider;
    public final List<DirectoryWatchKey> watchKeys = new CopyOnWriteArrayList<>();
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public PollingWatchService(FileSystemRoot fileSystem, SmbFileSystem provider) {
        this.fileSystem = fileSystem;
        this.provider = provider;
    }

    public WatchKey register(SmbPath2 path) {
        checkOpen();
        DirectoryWatchKey key = new DirectoryWatchKey(path, this);
        watchKeys.add(key);
        return key;
    }

    @Override
    public void close() {
        // compareAndSet lets only the first close cancel the keys, so any later call does nothing.
        if (closed.compareAndSet(false, true)) {
            for (DirectoryWatchKey key : watchKeys) {
                key.cancel();
            }
        }
    }

    public SmbFileSystem register() {
        return provider;
    }

    public FileSystemRoot getFileSystem() {
        return fileSystem;
    }

    @Override
    public WatchKey poll(long timeout, TimeUnit unit) throws InterruptedException {
        checkOpen();
        // For a timeout of 2 SECONDS, end is the current time plus 2000 ms. Even with a timeout of
        // zero, the keys are scanned once and the loop sleeps 10 ms before returning null.
        long end = System.currentTimeMillis() + unit.toMillis(timeout);

        // Check the keys every 10 ms until one is signalled, the timeout passes or the service closes
        while (true) {
            for (DirectoryWatchKey key : watchKeys) {
                if (key.tryCollect()) {
                    return key;
                }
            }
            TimeUnit.MILLISECONDS.sleep(10);
            // Checking after the sleep means a close during the wait ends poll with an exception
            // instead of letting it run on to the timeout.
            checkOpen();
            if (System.currentTimeMillis() >= end) {
                return null;
            }
        }
    }

    public void removeKey(DirectoryWatchKey key) {
        watchKeys.remove(key);
    }

    public final void checkOpen() {
        if (closed.get()) {
            throw new ClosedWatchServiceException();
        }
    }

    @Override
    public WatchKey take() throws InterruptedException {
        checkOpen();

        // There is no deadline, so take ends only with a key, on close, or when the sleep is
        // interrupted.
        while (true) {
            for (DirectoryWatchKey key : watchKeys) {
                if (key.tryCollect()) {
                    return key;
                }
            }
            if (closed.get()) {
                throw new ClosedWatchServiceException();
            }
            TimeUnit.MILLISECONDS.sleep(10);
        }
    }

    @Override
    public WatchKey poll() {
        // A single pass that never sleeps, returning null when no key is ready.
        checkOpen();
        for (DirectoryWatchKey key : watchKeys) {
            if (key.tryCollect()) {
                return key;
            }
        }
        return null;
    }
}
