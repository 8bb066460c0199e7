/*
 * Wraps one file-system path as a closable source with a lazily opened, buffered reader. The
 * buffer and the closed flag are read and written under lock, which serializes source(), getPath()
 * and close(). The first source() call opens and buffers the path through the file system, and
 * later calls return that same buffer. Once close() has run, source(), getPath() and resolvePath()
 * go through throwIfClosed.
 */
package unnamed;

import kotlin.Unit;

public final class FileSource implements ManagedSource {

    public final ManagedSource.Kind metadata;

    public BufferedByteSource source;

    public final FsPath path;

    public final FileSystem2 fileSystem;

    public final String label;

    public final AutoCloseable closeable;

    public boolean closed;

    public final Object lock;

    @Override
    public void close() {
        // The flag is set before resources are released, so a source() call waiting on the lock
        // sees it and fails instead of reopening the file.
        synchronized (this.lock) {
            this.closed = true;
            BufferedByteSource d = this.source;
            if (d != null) {
                CloseUtils.closeQuietly(d);
            }
            // The extra closeable given to the constructor is released along with the buffer;
            // either one may be null.
            AutoCloseable closeable = this.closeable;
            if (closeable != null) {
                CloseUtils.closeQuietly(closeable);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public BufferedByteSource source() {
        BufferedByteSource d;
        synchronized (this.lock) {
            throwIfClosed();
            d = this.source;
            if (d == null) {
                // Opened once and cached, so later callers share this buffered source rather than
                // opening the file again.
                BufferedByteSource buffer = StreamFacade.buffer(getFileSystem().source(this.path));
                this.source = buffer;
                d = buffer;
            }
        }
        return d;
    }

    /**
     * The label, like getFileSystem and getKind, is returned without locking or checking closed,
     * so it stays readable after close.
     */
    public final String getName() {
        return this.label;
    }

    public final void throwIfClosed() {
        if (!this.closed) {
            return;
        }
        Errors3.fail("closed");
    }

    @Override
    public FileSystem2 getFileSystem() {
        return this.fileSystem;
    }

    public FsPath getPath() {
        synchronized (this.lock) {
            throwIfClosed();

            return this.path;
        }
    }

    @Override
    public FsPath resolvePath() {
        return getPath();
    }

    @Override
    public ManagedSource.Kind getKind() {
        return this.metadata;
    }

    public FileSource(FsPath path, FileSystem2 fileSystem, String label, AutoCloseable closeable, ManagedSource.Kind metadata) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.label = label;
        this.closeable = closeable;
        this.metadata = metadata;
        this.lock = new Object();
    }
}
