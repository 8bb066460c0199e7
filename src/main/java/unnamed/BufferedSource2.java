/*
 * Provides a random-access byte source that hands out peer sources, each reading from its own
 * position into a segmented buffer through readFrom. One ReentrantLock guards the closed flag and
 * the count of open peers: newPeer raises the count and each peer's close lowers it.
 * releaseResources runs once the owner is closed and no peers remain, called by whichever of those
 * closes happens last. Subclasses supply the raw reads, the size and the release.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BufferedSource2 implements Closeable {

    public final ReentrantLock lock;
    public final boolean buffered;
    public boolean closed;
    /**
     * Peers opened by newPeer and not yet closed; read and changed only while holding lock.
     */
    public int peerCount;

    public BufferedSource2(boolean buffered) {
        this.buffered = buffered;
        this.lock = Utf8Utils.newLock();
    }

    /**
     * Contract used by readFrom: fills array from arrayOffset with bytes found at fileOffset and
     * returns the count, or -1 at end of data.
     */
    public abstract int readSource(long fileOffset, byte[] array, int arrayOffset, int byteCount);

    /**
     * Returns the bytes copied into sink, or -1 when the very first read hits end of data; a later
     * end only stops the loop and returns the partial count.
     */
    public final long readFrom(long fileOffset, Buffer3 sink, long byteCount) {
        long position = fileOffset;
        if (byteCount >= 0L) {
            long startPosition = fileOffset;
            long endPosition = fileOffset + byteCount;

            while(startPosition < endPosition) {
                BufferSegment segment = sink.writableSegment(1);
                byte[] buffer = segment.data;
                int offset = segment.limit;
                // Each read is capped by the room left in the 8192-byte segment: with limit 8000
                // and 1000 bytes still wanted, it asks for 192.
                int bytesRead = this.readSource(startPosition, buffer, offset, (int)Math.min(endPosition - startPosition, (long)(8192 - offset)));
                if (bytesRead != -1) {
                    segment.limit += bytesRead;
                    long newBytesRead = (long)bytesRead;
                    startPosition += newBytesRead;
                    sink.setSize(sink.size() + newBytesRead);
                } else {
                    // Give back the segment if nothing was written into it
                    if (segment.pos == segment.limit) {
                        sink.head = segment.pop();
                        BufferPool.recycle(segment);
                    }
                    if (startPosition == position) {
                        return -1L;
                    }
                    break;
                }
            }
            // Converts the end position into a count: reading from offset 100 up to 350 returns
            // 250.
            position = startPosition - position;
        } else {
            LongArgumentErrors.fail("byteCount < 0: ", byteCount);
            return 0L;
        }
        return position;
    }

    public abstract long sourceSize() throws IOException;

    /**
     * Only the closed check holds the lock; sourceSize itself runs after the lock is released.
     */
    public final long size() throws IOException {
        Lock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }

        return this.sourceSize();
    }

    public final Source2 newPeer(long position) {
        Lock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            // Counting the peer before returning keeps close from releasing resources while this
            // peer is open.
            ++this.peerCount;
        } finally {
            lock.unlock();
        }

        return (Source2)(new BufferedSource2.PeerSource(this, position));
    }

    public abstract void releaseResources();

    @Override
    public final void close() {
        Lock lock = this.lock;
        lock.lock();

        try {
            if (this.closed) {
                return;
            }

            this.closed = true;
            // Resources are released only when no peer source is still open
            if (this.peerCount != 0) {
                return;
            }
        } finally {
            lock.unlock();
        }

        // Reached only by the first close and only when no peers are open; the lock is already
        // released here.
        this.releaseResources();
    }

    public final ReentrantLock getLock() {
        return this.lock;
    }

    /**
     * These static accessors give PeerSource the owner's state; none of them takes the lock, so
     * callers hold it where needed.
     */
    public static final boolean isClosed(BufferedSource2 source) {
        return source.closed;
    }

    public static final int getPeerCount(BufferedSource2 source) {
        return source.peerCount;
    }

    public static final void setPeerCount(BufferedSource2 source, int peerCount) {
        source.peerCount = peerCount;
    }

    public static final long readFromSource(BufferedSource2 source, long fileOffset, Buffer3 sink, long byteCount) {
        return source.readFrom(fileOffset, sink, byteCount);
    }

    public static final class PeerSource implements Source2 {

        public final BufferedSource2 owner;
        public boolean closed;
        public long position;

        public PeerSource(BufferedSource2 owner, long position) {
            this.owner = owner;
            this.position = position;
        }

        @Override
        public long read(Buffer3 sink, long byteCount) {
            if(!this.closed) {
                // On end of data the position stays put, so a later read tries the same offset
                // again.
                long bytesRead = BufferedSource2.readFromSource(this.owner, this.position, sink, byteCount);
                if(bytesRead != -1L) {
                    this.position += bytesRead;
                }

                return bytesRead;
            }

            StateErrors.fail("closed");
            return 0L;
        }

        @Override
        public SourceTimeout timeout() {
            return SourceTimeout.NONE;
        }

        @Override
        public void close() {
            // The local flag makes repeated close calls lower the owner's count only once.
            if(!this.closed) {
                this.closed = true;
                Lock lock = this.owner.getLock();
                lock.lock();
                try {
                    BufferedSource2.setPeerCount(this.owner, BufferedSource2.getPeerCount(this.owner) - 1);
                    if(BufferedSource2.getPeerCount(this.owner) != 0 || !BufferedSource2.isClosed(this.owner)) {
                        return;
                    }
                } finally {
                    lock.unlock();
                }

                this.owner.releaseResources();
            }
        }
    }
}
