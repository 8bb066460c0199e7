/*
 * In-memory OutputStream that keeps written bytes in a list of arrays, adding another array when
 * the current one fills rather than copying everything into a bigger buffer. count is the total
 * written, currentChunk the array being filled and chunkStart the total length of the arrays
 * before it, so count - chunkStart is the next free slot in currentChunk. Both write methods and
 * addChunk keep these three in step; toByteArray concatenates the chunks in order and toString
 * decodes that with the platform default charset.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ChunkedByteStream extends OutputStream {
    public int count;
    public int chunkIndex;
    public int chunkStart;
    public byte[] currentChunk;
    public final List<byte[]> chunks = new ArrayList<>();
    public static final byte[] EMPTY_BYTES = new byte[0];

    public ChunkedByteStream() {
        this(1024);
    }

    public ChunkedByteStream(int size) {
        if (size < 0) {
            IntArgumentErrors.fail("Negative initial size: ", size);
            throw null;
        }

        synchronized(this) {
            // Size 0 yields an empty first chunk, which the first write treats as full and
            // replaces through addChunk.
            addChunk(size);
        }
    }

    /**
     * Makes currentChunk an array that can hold bytes up to the logical size minChunkSize; callers
     * pass the count they are about to reach.
     */
    public final void addChunk(int minChunkSize) {
        if (this.chunkIndex < this.chunks.size() - 1) {
            // Reuse a chunk that was allocated earlier
            this.chunkStart += this.currentChunk.length;
            List<byte[]> chunksList = this.chunks;
            int index = ++this.chunkIndex;
            this.currentChunk = chunksList.get(index);
            return;
        } else {
            int newChunkSize;
            if (this.currentChunk == null) {
                newChunkSize = minChunkSize;
                this.chunkStart = 0;
            } else {
                // The new length is double the old chunk, or enough to reach minChunkSize from the
                // old chunk's start: a full 1024-byte first chunk and a 3000-byte write give
                // max(2048, 3000 - 0) = 3000, and chunkStart becomes 1024.
                newChunkSize = Math.max(this.currentChunk.length << 1, minChunkSize - this.chunkStart);
                this.chunkStart += this.currentChunk.length;
            }

            ++this.chunkIndex;
            this.currentChunk = new byte[newChunkSize];
            this.chunks.add(this.currentChunk);
        }
    }

    @Override
    public synchronized void write(int value) {
        int off = this.count - this.chunkStart;
        // off equal to the chunk length means the current chunk is full; asking for count + 1
        // gives a fresh chunk room for this byte at offset 0.
        if (off == this.currentChunk.length) {
            int newCount = this.count + 1;
            addChunk(newCount);
            off = 0;
        }

        this.currentChunk[off] = (byte)value;
        ++this.count;
    }

    @Override
    public void write(byte[] buff, int off, int len) {
        // off + len >= 0 catches int overflow of the sum; a null buff throws NullPointerException
        // from buff.length before the lock is taken.
        if (off >= 0 && off <= buff.length && len >= 0) {
            if (off + len <= buff.length && off + len >= 0) {
                if (len == 0) {
                    return;
                } else {
                    synchronized(this) {
                        int newCount = this.count + len;
                        int remaining = len;
                        int inpos = off;
                        int pos = this.count - this.chunkStart;

                        int l;
                        while(remaining > 0) {
                            // Each pass copies as much as fits in the rest of the current chunk. A
                            // freshly allocated chunk is at least newCount minus the previous
                            // chunk's start long, which covers every remaining byte, so the loop
                            // ends right after such an allocation.
                            l = Math.min(remaining, this.currentChunk.length - pos);
                            System.arraycopy(buff, inpos, this.currentChunk, pos, l);
                            remaining -= l;
                            inpos += l;
                            if (remaining > 0) {
                                addChunk(newCount);
                                pos = 0;
                            }
                        }

                        this.count = newCount;
                    }
                }
            } else {
                throw new IndexOutOfBoundsException();
            }
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    public synchronized byte[] toByteArray() {
        byte[] bytes;
        // An empty stream returns the shared EMPTY_BYTES instance rather than a new array.
        if (this.count == 0) {
            return EMPTY_BYTES;
        } else {
            bytes = new byte[this.count];
            int offset = 0;
            int rem = this.count;

            for(byte[] chunk : this.chunks) {
                // Full chunks are copied whole; rem cuts the last used chunk at count, so its
                // unused tail is never copied.
                int src_len = Math.min(chunk.length, rem);
                System.arraycopy(chunk, 0, bytes, offset, src_len);
                offset += src_len;
                rem -= src_len;
                if (rem == 0) {
                    break;
                }
            }

            return bytes;
        }
    }

    public synchronized int size() {
        return this.count;
    }

    /**
     * close keeps no state, so writes after it still succeed.
     */
    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return new String(this.toByteArray());
    }
}
