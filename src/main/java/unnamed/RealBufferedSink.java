/*
 * Puts an in-memory buffer in front of a byte sink so that small writes are gathered before they
 * reach it. Each write method appends to the buffer and then calls emitCompleteSegments, which
 * forwards only the bytes the buffer counts as complete segments and leaves any partial tail
 * buffered. flush and close push the whole buffer, tail included, to the sink. close then closes
 * the sink and marks this object closed, after which the write methods go to StateErrors.fail with
 * "closed".
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferedByteSink {
    public final ByteSink4 sink;
    /**
     * Set only by close; once true, the write methods and flush reach StateErrors.fail("closed")
     * instead of touching the buffer or sink.
     */
    public boolean closed;
    /**
     * Holds bytes not yet handed to sink; a partial last segment waits here until flush or close.
     */
    public final Buffer3 buffer;

    public RealBufferedSink(ByteSink4 sink) {
        super();
        this.sink = sink;
        this.buffer = new Buffer3();
    }

    /**
     * Reads from source in chunks of up to 8192 bytes into the buffer until read returns -1,
     * emitting complete segments after each chunk; the total counts bytes read, some of which may
     * still sit in the buffer.
     */
    @Override
    public long writeAll(Source2 source) {
        long totalBytesRead = 0L;

        long readCount;
        while((readCount = source.read(this.buffer, 8192L)) != -1L) {
            totalBytesRead += readCount;
            this.emitCompleteSegments();
        }

        return totalBytesRead;
    }

    /**
     * Moves byteCount bytes from source into the buffer, then forwards whatever complete segments
     * have built up.
     */
    @Override
    public void write2(Buffer3 source, long byteCount) {
        if (!this.closed) {
            this.buffer.write2(source, byteCount);
            this.emitCompleteSegments();
        } else {
            StateErrors.fail("closed");
        }

    }

    @Override
    public BufferedByteSink writeDecimalLong(long v) {
        if (!this.closed) {
            this.buffer.writeDecimalLong(v);
            return this.emitCompleteSegments();
        } else {
            StateErrors.fail("closed");
            return null;
        }
    }

    @Override
    public BufferedByteSink writeUtf8(String string) {
        if (!this.closed) {
            this.buffer.writeUtf8(string);
            return this.emitCompleteSegments();
        } else {
            StateErrors.fail("closed");
            return null;
        }
    }

    /**
     * Writes out any remaining buffered bytes, then closes sink even if that write threw, so a
     * failed final write does not leave the sink open.
     */
    @Override
    public void close() {
        try {
            if (!this.closed) {
                Throwable thrown = null;

                try {
                    if (this.buffer.size() > 0L) {
                        ByteSink4 sink = this.sink;
                        Buffer3 buffer = this.buffer;
                        sink.write2(buffer, buffer.size());
                    }
                } catch (Throwable e) {
                    thrown = e;
                }

                try {
                    this.sink.close();
                } catch (Throwable e) {
                    // Keeps the first failure, so an error from closing the sink is reported only
                    // when the final write succeeded.
                    if (thrown == null) {
                        thrown = e;
                    }
                }

                // Marked closed before rethrowing, so a second close is a no-op even after a
                // failed one.
                this.closed = true;
                if (thrown != null) {
                    throw thrown;
                }
            }
        } catch (Throwable undeclared) {
            // Lets checked throwables from the sink pass out unchanged, since close declares none.
            throw sneakyThrow(undeclared);
        }

    }

    @Override
    public BufferedByteSink writeByteString(ByteString string) {
        if (!this.closed) {
            this.buffer.writeByteString(string);
            return this.emitCompleteSegments();
        } else {
            StateErrors.fail("closed");
            return null;
        }
    }

    /**
     * Unlike emitCompleteSegments, pushes the whole buffer, partial segment included, before
     * flushing sink.
     */
    @Override
    public void flush() {
        if (!this.closed) {
            if (this.buffer.size() > 0L) {
                ByteSink4 sink = this.sink;
                Buffer3 buffer = this.buffer;
                sink.write2(buffer, buffer.size());
            }

            this.sink.flush();
        } else {
            StateErrors.fail("closed");
        }

    }

    /**
     * Forwards only the buffer's complete-segment byte count; when that count is zero nothing is
     * written. Returns this so that write calls can be chained.
     */
    public BufferedByteSink emitCompleteSegments() {
        if (!this.closed) {
            long byteCount = this.buffer.completeSegmentByteCount();
            if (byteCount > 0L) {
                this.sink.write2(buffer, byteCount);
            }

            return this;
        } else {
            StateErrors.fail("closed");
            return null;
        }
    }

    @Override
    public Buffer3 getBuffer() {
        return this.buffer;
    }

    @Override
    public BufferedByteSink writeUtf8Range(String string, int startIndex, int endIndex) {
        if (!this.closed) {
            this.buffer.writeUtf8Range(string, startIndex, endIndex);
            return this.emitCompleteSegments();
        } else {
            StateErrors.fail("closed");
            return null;
        }
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    /**
     * The timeout comes from the wrapped sink; this class keeps none of its own.
     */
    @Override
    public Timeout timeout() {
        return this.sink.timeout();
    }

    public String toString() {
        return "buffer(" + this.sink + ")";
    }

    /**
     * Returns the count reported by the buffer's write, taken before complete segments are
     * emitted.
     */
    @Override
    public int write(ByteBuffer source) {
        if (!this.closed) {
            int result = this.buffer.write(source);
            this.emitCompleteSegments();
            return result;
        } else {
            StateErrors.fail("closed");
            return 0;
        }
    }

    @Override
    public BufferedByteSink writeByte(int v) {
        if (!this.closed) {
            this.buffer.writeByte(v);
            return this.emitCompleteSegments();
        } else {
            StateErrors.fail("closed");
            return null;
        }
    }

    @Override
    public BufferedByteSink writeInt(int v) {
        if (!this.closed) {
            this.buffer.writeInt(v);
            return this.emitCompleteSegments();
        } else {
            StateErrors.fail("closed");
            return null;
        }
    }

    @Override
    public BufferedByteSink writeShort(int v) {
        if (!this.closed) {
            this.buffer.writeShort(v);
            return this.emitCompleteSegments();
        } else {
            StateErrors.fail("closed");
            return null;
        }
    }

    @Override
    public BufferedByteSink writeLong(long v) {
        if (!this.closed) {
            this.buffer.writeLong(v);
            return this.emitCompleteSegments();
        } else {
            StateErrors.fail("closed");
            return null;
        }
    }

    @Override
    public BufferedByteSink write(byte[] source) {
        if (!this.closed) {
            this.buffer.write(source);
            return this.emitCompleteSegments();
        } else {
            StateErrors.fail("closed");
            return null;
        }
    }

    @Override
    public BufferedByteSink write(byte[] source, int offset, int byteCount) {
        if (!this.closed) {
            this.buffer.write(source, offset, byteCount);
            return this.emitCompleteSegments();
        } else {
            StateErrors.fail("closed");
            return null;
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as is; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
