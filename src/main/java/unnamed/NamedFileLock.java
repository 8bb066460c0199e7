package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A lock identified by a name. Threads of this process share one lock per name; optionally a file
 * lock in the given directory is taken as well.
 */
public final class NamedFileLock {
    public final Lock jvmLock;
    public final boolean shared;
    public final File lockFile;
    public FileChannel channel;
    public static final LockRegistry REGISTRY = new LockRegistry(null);
    /**
     * One ReentrantLock per name for the whole process. Entries are never removed, and access is
     * guarded by synchronising on this map.
     */
    public static final Map<String, Lock> LOCKS = new HashMap();

    public static final Map getLocks() {
        return LOCKS;
    }

    public NamedFileLock(String ownerId, File lockDirectory, boolean acquirePublicLock) {
        ownerId.getClass();
        this.shared = acquirePublicLock;
        // The file is named ownerId plus ".lck" inside the directory. A null directory means no
        // file lock is ever taken.
        this.lockFile = lockDirectory != null ? new File(lockDirectory, ownerId + ".lck") : null;
        this.jvmLock = LockRegistry.obtainLock(REGISTRY, ownerId);
    }

    /**
     * Acquires the lock; when bit 1 of the mask is set the configured default is used.
     */
    public static void acquireDefault(NamedFileLock lock, boolean shared, int mask, Object obj) {
        // Bit 1 of mask means no flag was passed, so the constructor's value is used. obj is not
        // used.
        if ((mask & 1) != 0) {
            shared = lock.shared;
        }
        lock.acquire(shared);
    }

    /**
     * Acquire lock.
     *
     * @param acquirePublicLock if true, also lock the file in the lock directory when it is available.
     */
    public final void acquire(boolean acquirePublicLock) {
        // The in-process lock is taken first and stays held even if file locking fails. Callers
        // must always call release, from the same thread.
        this.jvmLock.lock();
        if (acquirePublicLock) {
            try {
                File file = this.lockFile;
                if (file != null) {
                    File parentFile = file.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    // FileChannel.lock blocks until the lock is granted. Any IOException,
                    // including a missing directory, leaves channel null, so only the in-process
                    // lock is held.
                    FileChannel channel = new FileOutputStream(this.lockFile).getChannel();
                    try {
                        channel.lock();
                    } catch (IOException e) {
                        channel.close();
                        throw e;
                    }
                    this.channel = channel;
                    return;
                }
                throw new IOException("No lock directory was provided.");
            } catch (IOException unused) {
                this.channel = null;
            }
        }
    }

    /**
     * Closing the channel drops the file lock, and close errors are ignored. Because the lock is
     * reentrant, each acquire needs its own release.
     */
    public final void release() {
        try {
            FileChannel fileChannel = this.channel;
            if (fileChannel != null) {
                fileChannel.close();
            }
        } catch (IOException unused) {
        }
        this.jvmLock.unlock();
    }

    public static final class LockRegistry {
        public LockRegistry() {
        }

        public LockRegistry(DefaultConstructorMarker marker) {
            this();
        }

        public final Lock getLock(String ownerId) {
            Lock lock;
            // HashMap is not thread-safe, so lookup and insert happen under the map's monitor.
            synchronized (NamedFileLock.getLocks()) {
                Map locks = NamedFileLock.getLocks();
                Object entry = locks.get(ownerId);
                if (entry == null) {
                    entry = new ReentrantLock();
                    locks.put(ownerId, entry);
                }
                lock = (Lock) entry;
            }
            return lock;
        }

        public static final Lock obtainLock(LockRegistry registry, String ownerId) {
            return registry.getLock(ownerId);
        }
    }
}
