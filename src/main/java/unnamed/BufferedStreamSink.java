/*
 * Adapts a PipelineWriter to the ClosableSink contract. Each written channel is wrapped in an
 * SslChannel and handed to the writer, and stopping shuts the writer down before the sink closes.
 */
package unnamed;

import java.io.IOException;

public class BufferedStreamSink implements ClosableSink {

    public final PlayerListener writer;
    public final Context3 sink;

    public BufferedStreamSink(ActionHandler2 logger, Context3 sink, int capacity) throws IOException {
        // Defaults to a single worker.
        this(logger, sink, capacity, 1);
    }

    public BufferedStreamSink(ActionHandler2 logger, Context3 sink, int capacity, int workers) throws IOException {
        this.writer = new PipelineWriter(logger, sink, capacity, workers);
        this.sink = sink;
    }

    @Override
    public void write(ByteStreamChannel source) {
        writer.write(new SslChannel(source));
    }

    @Override
    public void stop() throws IOException {
        writer.stop();
        sink.close();
    }
}
