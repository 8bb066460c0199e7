/*
 * Each allocate method takes a buffer from a numbered pool slot and records it in a field; while
 * that field is non-null, a second allocate for it is reported as an error. Each release method
 * checks that the returned array is not smaller than the recorded one, clears the field and gives
 * the array back to the same slot, so allocate and release must alternate per field. Byte slots 0
 * and 1, char slots 0 and 1, and char slot 3 for the extra buffer are used.
 */
package unnamed;

/**
 * Holds buffers taken from a {@link BufferPool2} and hands them back to it on release.
 */
public class PooledBuffers
{
    public final CharsCanonicalizer allocator;

    public final BufferPool2 pool;
    public final ContentSource2 bufferInfo;
    @Deprecated
    public final Object owner;
    public final boolean pooled;

    public Encoding2 callback;

    public byte[] primaryBytes;
    public char[] spareChars;
    public byte[] spareBytes;
    public char[] primaryChars;
    public char[] extraChars;

    public PooledBuffers(CharsCanonicalizer alloc, BufferPool2 pool, ContentSource2 ctxt, boolean pooled) {
        // A null allocator falls back to the default; ctxt must be non-null, since its owner is
        // read here.
        allocator = (alloc == null) ? CharsCanonicalizer.getDefault() : alloc;
        this.pool = pool;
        bufferInfo = ctxt;
        owner = ctxt.getOwner();
        this.pooled = pooled;
    }

    /**
     * Each call makes a new listener sharing this allocator and pool.
     */
    public PoolListener createBuffer() { return new DelegatingListener(allocator, pool); }

    public byte[] allocatePrimaryBytes() {
        checkNotAllocated(primaryBytes);
        return (primaryBytes = pool.takeBytes(0));
    }

    public byte[] allocateSpareBytes() {
        checkNotAllocated(spareBytes);
        return (spareBytes = pool.takeBytes(1));
    }

    public void releasePrimaryBytes(byte[] buffer) {
        // A null buffer is ignored and leaves the recorded field unchanged.
        if (buffer != null) {
            checkByteBufferSize(buffer, primaryBytes);
            primaryBytes = null;
            pool.releaseBytes(0, buffer);
        }
    }

    public void releaseSpareBytes(byte[] buffer) {
        if (buffer != null) {
            checkByteBufferSize(buffer, spareBytes);
            spareBytes = null;
            pool.releaseBytes(1, buffer);
        }
    }

    public char[] allocatePrimaryChars() {
        checkNotAllocated(primaryChars);
        return (primaryChars = pool.takeChars(0));
    }

    public char[] allocateSpareChars() {
        checkNotAllocated(spareChars);
        return (spareChars = pool.takeChars(1));
    }

    /**
     * Shares the primaryChars field and slot 0 with allocatePrimaryChars, so only one of the two
     * may be outstanding; it is released through releasePrimaryChars.
     */
    public char[] allocateCharsOfSize(int size) {
        checkNotAllocated(primaryChars);
        return (primaryChars = pool.takeCharsAtLeast(0, size));
    }

    public void releasePrimaryChars(char[] buffer) {
        if (buffer != null) {
            checkCharBufferSize(buffer, primaryChars);
            primaryChars = null;
            pool.releaseChars(0, buffer);
        }
    }

    public void releaseSpareChars(char[] buffer) {
        if (buffer != null) {
            checkCharBufferSize(buffer, spareChars);
            spareChars = null;
            pool.releaseChars(1, buffer);
        }
    }

    public void releaseExtraChars(char[] buffer) {
        if (buffer != null) {
            checkCharBufferSize(buffer, extraChars);
            extraChars = null;
            pool.releaseChars(3, buffer);
        }
    }

    public ContentSource2 getBufferInfo() { return bufferInfo; }

    public boolean isPooled() { return pooled; }

    public Encoding2 getCallback() { return callback; }
    public void setCallback(Encoding2 cb) { callback = cb; }

    public CharsCanonicalizer getAllocator() { return allocator; }

    public final void checkNotAllocated(Object buffer) {
        if (buffer != null) {
            Errors3.fail("Trying to call same allocXxx() method second time");
        }
    }

    public final void checkByteBufferSize(byte[] buffer, byte[] orig) {
        // Identity check: handing back the very same buffer is always allowed
        if ((buffer != orig) && (buffer.length < orig.length)) {
            throw createSmallBufferException();
        }
    }

    public final void checkCharBufferSize(char[] buffer, char[] orig) {
        // Identity check: handing back the very same buffer is always allowed
        if ((buffer != orig) && (buffer.length < orig.length)) {
            throw createSmallBufferException();
        }
    }

    /**
     * Returned rather than thrown, so callers write throw themselves.
     */
    public final IllegalArgumentException createSmallBufferException() {
        return new IllegalArgumentException("Trying to release buffer smaller than original");
    }
}
