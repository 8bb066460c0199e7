/*
 * Exposes a window of a shared ByteSource: length bytes starting at the delegate's position when
 * this view is constructed. position, mark and reset are kept relative to that start, and reads
 * and skips are capped at the window end. Before each read or skip, the delegate is moved back
 * into place if another reader moved it, by resetting it to its mark and skipping forward. Access
 * is synchronized on this view, not on the delegate.
 */
package unnamed;

import java.io.IOException;

public class LimitedInputStream implements ByteSource {
    public final ByteSource delegate;
    public final long startOffset;
    public final long length;
    public long position;
    public long markedPosition;

    public LimitedInputStream(ByteSource delegate, long length) {
        if (delegate.getLimit() < Long.MAX_VALUE) {
            // For a limited delegate the window must fit in what remains: limit minus bytes
            // consumed past its mark. Example: limit 100, position 30 and mark 10 leave 80, so
            // length 90 fails.
            if (length > delegate.getLimit() - (delegate.getPosition() - delegate.getMarkedPosition())) {
                Preconditions9.fail();
                throw null;
            }
        }
        this.delegate = delegate;
        this.startOffset = delegate.getPosition();
        this.length = length;
    }

    @Override
    public synchronized void mark() {
        markedPosition = position;
    }

    @Override
    public synchronized void reset() {
        position = markedPosition;
    }

    @Override
    public synchronized long getMarkedPosition() {
        return markedPosition;
    }

    @Override
    public boolean hasRemaining() {
        boolean remaining;
        synchronized (this) {
            remaining = this.position < this.length;
        }
        return remaining;
    }

    @Override
    public synchronized long getPosition() {
        return position;
    }

    @Override
    public synchronized long getSize() {
        return length;
    }

    @Override
    public synchronized long getLimit() {
        // Reports no limit, so a view built over this one skips the fit check in its constructor.
        return Long.MAX_VALUE;
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int length) throws IOException {
        if ((buffer.length - offset < length) ? false : true) {
            long maxReadableNumber = this.length - this.position;
            // Capped at the bytes left in the window; the cast cannot overflow because the minimum
            // is at most the int length.
            int maxReadableInt = (int) Math.min(length, maxReadableNumber);
            // Reposition the shared delegate if another reader moved it
            if (this.startOffset + this.position != this.delegate.getPosition()) {
                this.delegate.reset();
                // Relies on the delegate's mark being at or before the target. Example: start 100,
                // position 20 and mark 0 skip 120 bytes, looping because one skip may move fewer.
                for (long skip = this.startOffset + this.position - this.delegate.getMarkedPosition(); skip > 0; ) {
                    skip -= this.delegate.skip(skip);
                }
            }
            int readBytes = this.delegate.read(buffer, offset, maxReadableInt);
            this.position += readBytes;
            return readBytes;
        } else {
            throw new IllegalArgumentException("Cannot read into a buffer smaller than given length");
        }
    }

    @Override
    public synchronized long skip(long length) {
        long remainingBytes = this.length - this.position;
        long maxSkippable = Math.min(length, remainingBytes);
        if (this.startOffset + this.position != this.delegate.getPosition()) {
            this.delegate.reset();
            for (long skip = this.startOffset + this.position - this.delegate.getMarkedPosition(); skip > 0; ) {
                skip -= this.delegate.skip(skip);
            }
        }
        long skipped = this.delegate.skip(maxSkippable);
        this.position += skipped;
        return skipped;
    }

    @Override
    public synchronized void close() {
        this.delegate.close();
    }
}
