/*
 * StreamCodec that uses the output stream itself as its writer: write runs the caller's block on
 * the stream, finish flushes it, and prepare closes it quietly. In FileWriter.writeToFile this
 * means the stream is flushed before commit and closed quietly if write or finish throws.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import kotlin.Unit;

public class OutputStreamWriter2 implements StreamCodec<OutputStream> {
    public final UnaryFunction<OutputStream, Unit> writeBlock;

    /**
     * Closes the output stream quietly.
     */
    @Override
    public void prepare(OutputStream log) {
        if (log == null) {
            throw new NullPointerException("stream");
        }
        StreamCodec.super.prepare(log);
        IoUtils.closeQuietly(log);
    }

    @Override
    public void finish(OutputStream log) throws IOException {
        if (log == null) {
            throw new NullPointerException("value");
        }
        StreamCodec.super.finish(log);
        log.flush();
    }

    @Override
    public OutputStream createWriter(OutputStream out) {
        if (out == null) {
            throw new NullPointerException("stream");
        }
        return out;
    }

    @Override
    public void write(OutputStream writer) {
        if (writer == null) {
            throw new NullPointerException("writer");
        }
        writeBlock.invoke(writer);
    }

    public OutputStreamWriter2(UnaryFunction<? super OutputStream, Unit> block) {
        if (block == null) {
            throw new NullPointerException("block");
        }
        // The unchecked cast holds because a block that accepts any supertype of OutputStream also
        // accepts OutputStream.
        writeBlock = (UnaryFunction<OutputStream, Unit>) block;
    }
}
