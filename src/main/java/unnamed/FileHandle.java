/*
 * Handle over a file system entry that guards its path and a lazily opened buffered source with
 * one private lock. getAuth opens the source on first use from the file system and the path,
 * caches it, and returns the cached source after that. close marks the handle closed, closes the
 * source quietly and releases the path. Once the handle is closed, getRootDirectory and getAuth
 * call checkNotClosed, which calls StateErrors.fail.
 */
package unnamed;

public final class FileHandle implements FileSystemHandle {
  public final FileSystemType fileSystem;
  public final FileSystemHandle.Entry mode;
  public final Object lock;
  public LocalFile path;
  public BufferedSource4 source;
  public boolean closed;

  @Override
  public FileSystemType getFileSystem() {
    return this.fileSystem;
  }

  @Override
  public FileSystemHandle.Entry getEntry() {
    return this.mode;
  }

  @Override
  public LocalFile getRootDirectory() {
    LocalFile path;
    synchronized (this.lock) {
      this.checkNotClosed();
      path = this.path;
    }
    return path;
  }

  @Override
  public BufferedSource4 getAuth() {
    BufferedSource4 source;
    synchronized (this.lock) {
      this.checkNotClosed();
      source = this.source;
      // The source is opened at most once under the lock, so threads calling at the same time all
      // get the same buffered source.
      if (source == null) {
        FileSystemType fileSystem = this.getFileSystem();
        LocalFile path = this.path;
        // A null path throws NullPointerException here, before the file system is asked to open
        // anything.
        path.getClass();
        source = Sources.buffer(fileSystem.source(path));
        this.source = source;
      }
    }
    return source;
  }

  @Override
  public void close() {
    synchronized (this.lock) {
      this.closed = true;
      BufferedSource4 source = this.source;
      if (source != null) {
        FetchUtils.closeQuietly(source);
      }

      LocalFile path = this.path;
      if (path != null) {
        this.getFileSystem().release(path);
      }
    }
  }

  private final void checkNotClosed() {
    if (this.closed) {
      StateErrors.fail("closed");
    }
  }

  public FileHandle(BufferedSource4 origin, FileSystemType fs, FileSystemHandle.Entry flags) {
    this.fileSystem = fs;
    this.mode = flags;
    this.lock = new Object();
    this.source = origin;
  }
}
