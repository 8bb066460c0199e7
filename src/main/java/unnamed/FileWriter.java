/*
 * Writes a file through a sink and a stream codec: opens the stream, lets the codec create, write
 * and finish a writer, then flushes and commits. On any failure it closes the stream, passes the
 * writer to codec.prepare if still held, and rethrows the original throwable.
 */
package unnamed;

import java.io.FileOutputStream;

public final class FileWriter {

    /**
     * Writes to [FileSink] using [StreamCodec] instance.
     */
    public static final <T> void writeToFile(FileSink sink, final StreamCodec<T> codec) {
        if (sink == null) {
            throw new NullPointerException("sink");
        }
        if (codec == null) {
            throw new NullPointerException("codec");
        }

        T writer = null;
        FileOutputStream log = null;

        try {
            log = sink.openStream();
            writer = codec.createWriter(log);
            codec.write(writer);
            codec.finish(writer);
            // a failure while committing no longer releases the writer
            writer = null;
            log.flush();
            sink.commit(log);
        } catch (Throwable throwable) {
            // log is still null here when openStream itself threw.
            sink.close(log);
            if (writer != null) {
                codec.prepare(writer);
            }
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }

    public FileWriter() {
    }
}
