/*
 * Buffers reads from a ByteSource2 into a Buffer2, pulling 8192-byte chunks only when an operation
 * needs more than is held. Fixed-size reads go through requireBytes, which loops on request until
 * the buffer holds the count and throws if the source ends first. Searches scan what is buffered,
 * read another chunk on a miss, and resume from the previous buffer size rather than from the
 * start. Many operations check the shared closed flag and fail with "closed". The InputStream view
 * reads the same buffer and closed flag, so bytes consumed through either are gone for both.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class BufferingSource implements BufferedByteSource {


    /**
     * Bytes read from source but not yet consumed. Every read and search here works on this buffer
     * first.
     */
    public final Buffer2 buffer;


    /**
     * Set only by close. It is checked by read2, request, skip, exhausted, select, the searches
     * and the stream view.
     */
    public boolean closed;


    public final ByteSource2 source;

    public BufferingSource(ByteSource2 source) {
        this.source = source;
        this.buffer = new Buffer2();
    }

    @Override
    public Buffer2 buffer4() {
        return this.buffer;
    }


    @Override
    public boolean isOpen() {
        return !this.closed;
    }


    /**
     * Touches the source only when the buffer is empty, then hands over at most byteCount of what
     * is buffered. A call can therefore return fewer bytes than asked: with 3 buffered and
     * byteCount 10 it returns 3 without reading. A zero count on an empty buffer returns 0 without
     * reading, and a negative count throws.
     */
    @Override
    public long read2(Buffer2 sink, long byteCount) {
        if (byteCount >= 0L) {
            if (!this.closed) {
                if (this.buffer.size() == 0L) {
                    if (byteCount == 0L) {
                        return 0L;
                    }

                    long readCount = this.source.read2(this.buffer, 8192L);
                    if (readCount == -1L) {
                        return -1L;
                    }
                }

                long read = Math.min(byteCount, this.buffer.size());
                return this.buffer.read(sink, read);
            } else {
                Errors3.fail("closed");
                return 0L;
            }
        } else {
            ArgumentChecks2.throwWithValue("byteCount < 0: ", byteCount);
            return 0L;
        }
    }

    @Override
    public long bufferSize() {
        BufferingSource source = this;
        // At least 8 bytes must be buffered before delegating to the buffer, otherwise end of
        // source throws.
        source.requireBytes(8L);
        return source.buffer.bufferSize();
    }

    /**
     * Requests one more byte per step while the bytes are hex digits (0-9, a-f, A-F), so the whole
     * run of digits is buffered before delegating to the buffer. For "1aZ" it buffers '1' and 'a',
     * then stops at 'Z'. A non-hex first byte fails with its value printed in hex; a non-hex byte
     * later only ends the scan.
     */
    @Override
    public long completeSegmentSize() {
        this.requireBytes(1L);
        int i = 0;

        do {
            int pos = i + 1;
            if (!this.request((long) pos)) {
                break;
            }

            byte b = this.buffer.getByte((long) i);
            if ((b < 48 || b > 57) && (b < 97 || b > 102) && (b < 65 || b > 70)) {
                if (i != 0) {
                    break;
                }

                String digits = Integer.toString((int) b, Radix.checkRadix(16));
                ProtocolErrors.fail("Expected leading [0-9a-fA-F] character but was 0x", digits);
                return 0L;
            }

            i = pos;
        } while (true);

        return this.buffer.completeSegmentSize();
    }

    @Override
    public byte readByte() {
        this.requireBytes(1L);
        return this.buffer.readByte();
    }

    @Override
    public short readShort() {
        this.requireBytes(2L);
        return this.buffer.readShort();
    }

    @Override
    public short readShortLe() {
        this.requireBytes(2L);
        return this.buffer.readShortLe();
    }

    @Override
    public int readInt() {
        this.requireBytes(4L);
        return this.buffer.readInt();
    }

    @Override
    public int readIntLe() {
        this.requireBytes(4L);
        return this.buffer.readIntLe();
    }

    @Override
    public void requireBytes(long byteCount) {
        // Fixed-size reads call this first, so the buffer-level read that follows never runs
        // short.
        boolean available = this.request(byteCount);
        if (available) {
            return;
        }

        Unreachable2.throwEof();
    }

    /**
     * Keeps reading 8192-byte chunks until the buffer holds byteCount bytes. Returns false if the
     * source ends first, leaving whatever was read in the buffer.
     */
    @Override
    public boolean request(long byteCount) {
        if (byteCount >= 0L) {
            if (!this.closed) {
                while (this.buffer.size() < byteCount) {
                    long readCount = this.source.read2(this.buffer, 8192L);
                    if (readCount == -1L) {
                        return false;
                    }
                }

                return true;
            } else {
                Errors3.fail("closed");
                return false;
            }
        } else {
            ArgumentChecks2.throwWithValue("byteCount < 0: ", byteCount);
            return false;
        }
    }

    /**
     * Refills only when the buffer is empty and skips what is available, repeating until byteCount
     * is used up. If the source ends partway, the bytes already skipped stay skipped and end of
     * source throws.
     */
    @Override
    public void skip(long byteCount) {
        if (!this.closed) {
            while (true) {
                long remaining = byteCount;
                if (remaining > 0L) {
                    if (this.buffer.size() == 0L) {
                        long readCount = this.source.read2(this.buffer, 8192L);
                        if (readCount == -1L) {
                            Unreachable2.throwEof();
                            return;
                        }
                    }

                    long toSkip = Math.min(remaining, this.buffer.size());
                    this.buffer.skip(toSkip);
                    byteCount -= toSkip;
                    continue;
                }

                return;
            }
        } else {
            Errors3.fail("closed");
        }
    }

    @Override
    public byte[] readByteArray() {
        // Drains the whole source into the buffer first, so this returns only after the source
        // ends.
        this.buffer.writeAll(this.source);
        return this.buffer.readAllByteArray();
    }

    @Override
    public byte[] readByteArrayOfLength(long byteCount) {
        this.requireBytes(byteCount);
        return this.buffer.readByteArrayOfLength(byteCount);
    }

    @Override
    public boolean exhausted() {
        if (!this.closed) {
            return this.buffer.exhausted() && this.source.read2(this.buffer, 8192L) == -1L;
        }
        Errors3.fail("closed");
        return false;
    }

    /**
     * Refills at most once. It returns -1 only when both the buffer and the source are empty.
     */
    @Override
    public int read(ByteBuffer sink) {
        if (this.buffer.size() == 0L && this.source.read2(this.buffer, 8192L) == -1L) {
            return -1;
        } else
            return this.buffer.read(sink);
    }

    @Override
    public void close() {
        // A second call finds closed set and does nothing, so the source is closed only once.
        if (!this.closed) {
            this.closed = true;
            this.source.close();
            this.buffer.clear();
        }
    }

    @Override
    public long findFirstOf(ByteString5 bytes) {
        return this.findBytes(bytes, 0L);
    }

    /**
     * A selectIndex result of -2 makes the loop read another chunk and retry, while -1 means no
     * option matched. On a match, the matched option's bytes are skipped and its index is
     * returned. If the source ends before a decision, the result is -1.
     */
    @Override
    public int select(yj7 options) {
        if (!this.closed) {
            do {
                int index = SearchUtil.selectIndex(this.buffer, options, true);
                if (index != -2) {
                    if (index != -1) {
                        int size = options.getByteStrings()[index].getSize();
                        this.buffer.skip((long) size);
                    } else {
                        return -1;
                    }
                    return index;
                }
            } while (this.source.read2(this.buffer, 8192L) != -1L);

            return -1;
        } else {
            Errors3.fail("closed");
            return 0;
        }
    }

    /**
     * After each read, passes only the complete-segment bytes to the sink and keeps the tail
     * buffered. Once the source ends it flushes the remainder. Returns the total number of bytes
     * written.
     */
    @Override
    public long readAllFrom(ChunkedOutput sink) {
        long total = 0;

        while (true) {
            long readCount = this.source.read2(this.buffer, 8192L);
            if (readCount == -1L) {
                break;
            }

            long completeBytes = this.buffer.completeSegmentByteCount();
            if (completeBytes > 0L) {
                total += completeBytes;
                sink.writeChunk(this.buffer, completeBytes);
            }
        }

        if (this.buffer.size() > 0L) {
            total += this.buffer.size();
            sink.writeChunk(this.buffer, this.buffer.size());
        }

        return total;
    }

    @Override
    public String readUtf8() {
        return this.readUtf8Fixed(Long.MAX_VALUE);
    }

    public long findBytes(ByteString5 bytes, long fromIndex) {
        return this.findBytesInRange(bytes, fromIndex, Long.MAX_VALUE);
    }

    /**
     * Scans limit + 1 bytes for a line feed, so a line of exactly limit bytes plus its terminator
     * is still found. Long.MAX_VALUE is kept as is to avoid overflow. Failing that, a CR at index
     * limit followed by an LF is accepted. For limit 4 and "abcd\r\n", no LF lies in the first 5
     * bytes, byte 4 is CR and byte 5 is LF, so the line ends at 5. Otherwise an EOFException shows
     * up to 32 buffered bytes in hex.
     */
    @Override
    public String readUtf8Fixed(long limit) {
        try {
            if (limit >= 0L) {
                long scanLength = limit == Long.MAX_VALUE ? Long.MAX_VALUE : limit + 1L;
                long newline = this.findByteInRange((byte) 10, 0L, scanLength);
                if (newline != -1L) {
                    return SearchUtil.readLine(this.buffer, newline);
                } else if (scanLength < Long.MAX_VALUE && this.request(scanLength) && this.buffer.getByte(scanLength - 1L) == (byte) 13 && this.request(scanLength + 1L) && this.buffer.getByte(scanLength) == (byte) 10) {
                    return SearchUtil.readLine(this.buffer, scanLength);
                } else {
                    Buffer2 data = new Buffer2();
                    this.buffer.copyTo(data, 0L, Math.min(32L, this.buffer.size()));
                    throw new EOFException("\\n not found: limit=" + Math.min(this.buffer.size(), limit) + " content=" + data.snapshot().hex() + "\u2026");
                }
            }
            ArgumentChecks2.throwWithValue("limit < 0: ", limit);
            return null;
        } catch (Throwable thrown) {
            // Rethrows the EOFException, and anything else thrown, unchanged even though the
            // method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String readString(Charset charset) {
        this.buffer.writeAll(this.source);
        return this.buffer.readString(charset);

    }

    @Override
    public String readStringOfLength(long byteCount) {
        this.requireBytes(byteCount);
        return this.buffer.readStringOfLength(byteCount);
    }

    @Override
    public long findBytesFromStart(ByteString5 bytes) {
        return this.findBytesFrom(bytes, 0L);
    }

    /**
     * After a miss it records the buffer size, reads a chunk, and resumes from the larger of
     * searchFrom and that size. If the source ends first, it returns -1.
     */
    public long findBytesFrom(ByteString5 bytes, long fromIndex) {
        if (!this.closed) {
            long searchFrom = fromIndex;

            do {
                long index = this.buffer.indexOf(bytes, searchFrom);
                if (index != -1L) {
                    return index;
                }

                long size = this.buffer.size();
                long readCount = this.source.read2(this.buffer, 8192L);
                if (readCount == -1L) {
                    return -1L;
                }

                searchFrom = Math.max(searchFrom, size);
            } while (true);
        } else {
            Errors3.fail("closed");
            return 0L;
        }
    }

    @Override
    public String toString() {
        return "buffer(" + this.source + ')';
    }

    @Override
    public BufferedByteSource peek() {
        return StreamFacade.buffer(new zr7(this));
    }

    @Override
    public ByteString5 readByteString(long byteCount) {
        this.requireBytes(byteCount);
        return this.buffer.readByteString(byteCount);
    }

    @Override
    public jua timeout() {
        return this.source.timeout();
    }


    /**
     * Stream view over this source's buffer and closed flag; closing the stream closes this
     * source.
     */
    @Override
    public InputStream inputStream2() {
        return new InputStream() {

            @Override
            public int available() {
                if (!BufferingSource.this.closed) {
                    // Reports only bytes already buffered, capped at Integer.MAX_VALUE, and never
                    // reads the source.
                    return (int) Math.min(BufferingSource.this.buffer.size(), Integer.MAX_VALUE);
                } else {
                    IoExceptions2.throwIoException("closed");
                    return 0;
                }
            }

            @Override
            public void close() {
                BufferingSource.this.close();
            }

            @Override
            public int read() {
                if (!BufferingSource.this.closed) {
                    if (BufferingSource.this.buffer.size() == 0L) {
                        long readCount = BufferingSource.this.source.read2(BufferingSource.this.buffer, 8192L);
                        if (readCount == -1L) {
                            return -1;
                        }
                    }

                    // Masking with 255 maps the signed byte to 0..255, leaving -1 free to mean end
                    // of stream.
                    return BufferingSource.this.buffer.readByte() & 255;
                } else {
                    IoExceptions2.throwIoException("closed");
                    return 0;
                }
            }

            @Override
            public int read(byte[] data, int offset, int byteCount) {
                if (!BufferingSource.this.closed) {
                    ByteUtils.checkOffsetAndCount(data.length, offset, byteCount);
                    if (BufferingSource.this.buffer.size() == 0L) {
                        long readCount = BufferingSource.this.source.read2(BufferingSource.this.buffer, 8192L);
                        if (readCount == -1L) {
                            return -1;
                        }
                    }

                    return BufferingSource.this.buffer.read(data, offset, byteCount);
                } else {
                    IoExceptions2.throwIoException("closed");
                    return 0;
                }
            }

            @Override
            public long transferTo(OutputStream out) throws IOException {
                if (!BufferingSource.this.closed) {
                    long total = 0L;

                    while (true) {
                        if (BufferingSource.this.buffer.size() == 0L) {
                            long readCount = BufferingSource.this.source.read2(BufferingSource.this.buffer, 8192L);
                            if (readCount == -1L) {
                                break;
                            }
                        }

                        long buffered = BufferingSource.this.buffer.size();
                        total += buffered;
                        Buffer2.writeTo$default(BufferingSource.this.buffer, out, 0L, 2, null);
                    }

                    return total;
                } else {
                    IoExceptions2.throwIoException("closed");
                    return 0;
                }
            }

            @Override
            public String toString() {
                return BufferingSource.this + ".inputStream()";
            }
        };
    }

    public long findBytesInRange(ByteString5 bytes, long fromIndex, long toIndex) {
        return IndexSearch.indexOf$default(this, bytes, 0, 0, fromIndex, toIndex, 6, null);
    }

    public long findByte(byte b) {
        return this.findByteInRange(b, 0L, Long.MAX_VALUE);
    }

    /**
     * Requires 0 <= fromIndex <= toIndex and searches [fromIndex, toIndex). On a miss it stops if
     * the buffer already reaches toIndex or the source ends; otherwise it reads a chunk and
     * resumes at the old size. For example, searching 0 to 100 with 40 bytes buffered and no match
     * reads more, and the next search starts at 40.
     */
    public long findByteInRange(byte byteValue, long fromIndex, long toIndex) {
        if (!this.closed) {
            if (0L <= fromIndex && fromIndex <= toIndex) {
                while (fromIndex < toIndex) {
                    long index = this.buffer.indexOf(byteValue, fromIndex, toIndex);
                    if (index != -1L) {
                        return index;
                    }

                    long size = this.buffer.size();
                    if (size >= toIndex || this.source.read2(this.buffer, 8192L) == -1L) {
                        return -1L;
                    }

                    fromIndex = Math.max(fromIndex, size);
                }

                return -1L;
            } else {
                String message = "fromIndex=" + fromIndex + " toIndex=" + toIndex;
                throw new IllegalArgumentException(message.toString());
            }
        } else {
            Errors3.fail("closed");
            return 0L;
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
