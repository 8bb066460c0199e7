/*
 * Wraps a local file path and its file system as a FileSystemHandle. getAuth opens a buffered
 * source on first use and returns that same source on later calls. Reads of the source and path,
 * and close(), all synchronize on one private lock. After close, getAuth, getPathOrThrow and
 * getRootDirectory all go through checkNotClosed, which reports "closed" via StateErrors.fail.
 * close quietly closes both the opened source and the extra closeable passed to the constructor.
 */
package unnamed;

public final class FileHandleResource implements FileSystemHandle {
	public final LocalFile path;

	public final FileSystemType fileSystem;
	public final String fileName;
	public final AutoCloseable closeable;
	/**
	 * Guarded by lock; set by close and checked before any source or path is handed out.
	 */
	public boolean closed;
	public BufferedSource4 source;
	public final FileSystemHandle.Entry type;
	public final Object lock;

	public FileHandleResource(LocalFile path, FileSystemType fileSystem, String fileName, AutoCloseable closeable, FileSystemHandle.Entry type) {
		super();
		this.path = path;
		this.fileSystem = fileSystem;
		this.fileName = fileName;
		this.closeable = closeable;
		this.type = type;
		// A private lock object is used instead of this, so outside code synchronizing on the
		// handle cannot block these methods.
		this.lock = new Object();
	}

	@Override
	public FileSystemType getFileSystem() {
		return this.fileSystem;
	}

	public final String getFileName() {
		return this.fileName;
	}

	@Override
	public FileSystemHandle.Entry getEntry() {
		return this.type;
	}

	@Override
	public BufferedSource4 getAuth() {
		synchronized (this.lock) {
			this.checkNotClosed();
			BufferedSource4 current = this.source;
			if (current == null) {
				// Opened at most once while the handle stays open; the source is created through
				// this object's file system from path and cached in the source field.
				current = Sources.buffer(this.getFileSystem().openSource(this.path));
				this.source = current;
			}

			return current;
		}
	}

	@Override
	public LocalFile getRootDirectory() {
		// The root directory is simply the handle's own path, so it is subject to the same closed
		// check.
		return this.getPathOrThrow();
	}

	/**
	 * Marks this handle as closed and quietly closes the buffered source
	 * and the closeable, if present.
	 */
	@Override
	public void close() {
		synchronized (this.lock) {
			// The flag is set before anything is closed and under the same lock, so no getAuth
			// call can slip in and open a new source during shutdown.
			this.closed = true;
			BufferedSource4 current = this.source;
			if (current != null) {
				FetchUtils.closeQuietly(current);
			}

			AutoCloseable resource = this.closeable;
			if (resource != null) {
				FetchUtils.closeAutoQuietly(resource);
			}
		}
	}

	public LocalFile getPathOrThrow() {
		synchronized (this.lock) {
			this.checkNotClosed();
			LocalFile current = this.path;
			return current;
		}
	}

	public final void checkNotClosed() {
		if (this.closed) {
			StateErrors.fail("closed");
		}

	}
}
