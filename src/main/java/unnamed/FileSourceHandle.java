/*
 * A source handle over a file: it opens a buffered byte source from path on first use, and close
 * closes that source and deletes the file. source, getPath and close all run under one lock
 * object. Once the handle is closed, source and getPath fail through StateChecks. The constructor
 * never sets path, so a handle built with a null source needs path assigned before source is
 * called.
 */
package unnamed;

import kotlin.Unit;

public final class FileSourceHandle implements SourceHandle {
    public final FileSystem2 fileSystem;
    public final SourceHandle.Factory factory;
    public final Object lock;
    /**
     * Reused once opened, and closed by close.
     */
    public BufferedByteSource bufferedSource;
    /**
     * Set only by close, and read only under lock.
     */
    public boolean closed;
    public FsPath path;

    @Override
    public FileSystem2 getFileSystem() {
        return this.fileSystem;
    }

    @Override
    public SourceHandle.Factory getFactory() {
        return this.factory;
    }

    /**
     * Called only while holding lock. It fails with "closed" after close has run.
     */
    private final void checkNotClosed() {
        if (!this.closed) {
            return;
        }
        StateChecks.fail("closed");
    }

    @Override
    public BufferedByteSource source() {
        BufferedByteSource bufferedByteSource;
        synchronized (this.lock) {
            this.checkNotClosed();
            BufferedByteSource bufferedSource = this.bufferedSource;
            if (bufferedSource == null) {
                FileSystem2 fileSystem = this.getFileSystem();
                FsPath path = this.path;
                // A null path fails here with NullPointerException before the file system is
                // touched.
                path.getClass();
                BufferedByteSource access$buffer = StreamFacade.buffer(fileSystem.source(path));
                this.bufferedSource = access$buffer;
                bufferedSource = access$buffer;
            }
            bufferedByteSource = bufferedSource;
        }
        return bufferedByteSource;
    }

    @Override
    public FsPath getPath() {
        synchronized (this.lock) {
            this.checkNotClosed();
            return this.path;
        }
    }

    @Override
    public void close() {
        synchronized (this.lock) {
            this.closed = true;
            BufferedByteSource bufferedSource = this.bufferedSource;
            if (bufferedSource != null) {
                CloseUtils.closeQuietly(bufferedSource);
            }

            FsPath path = this.path;
            if (path != null) {
                // close deletes the backing file, so no one else should rely on that file after
                // this.
                this.getFileSystem().delete(path);
            }
            Unit unit = Unit.INSTANCE;
        }

    }

    public FileSourceHandle(BufferedByteSource bufferedSource, FileSystem2 fileSystem, SourceHandle.Factory factory) {
        this.fileSystem = fileSystem;
        this.factory = factory;
        this.lock = new Object();
        this.bufferedSource = bufferedSource;
    }

}
