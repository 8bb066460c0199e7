/*
 * Output sink that throws its data away. writeChunk skips the given byte count in the source, and
 * close and flush do nothing.
 */
package unnamed;

public final class NoOpSink implements ChunkedOutput {

    @Override
    public void close() {
    }

    @Override
    public Timeout getTarget() {
        return Timeout.NONE;
    }

    @Override
    public void flush() {
    }

    @Override
    public void writeChunk(Buffer2 source, long byteCount) {
        // getClass is called only so that a null source fails with a NullPointerException.
        source.getClass();

        source.skip(byteCount);
    }
}
