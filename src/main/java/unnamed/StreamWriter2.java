/*
 * Writes chunks to a socket connection and flushes the pipeline that wraps that connection
 * whenever the connection's write returns false. The writer is created first because the pipeline
 * is built on top of it.
 */
package unnamed;

import java.io.IOException;

public class StreamWriter2 implements ItemWriter {

    public final Pipeline pipeline;
    public final NioChannel writer;

    public StreamWriter2(Counter2 context,
                  StateListener namespace,
                  int arenaSocketBuffer) {
        writer = new SocketConnection(context, arenaSocketBuffer);
        pipeline = new PipelineSink(namespace, writer);
    }

    @Override
    public void write(Chunk chunk) throws IOException {
        if (!writer.write(chunk)) {
            pipeline.flush();
        }
    }

    @Override
    public void close() throws IOException {
        // The pipeline is closed before the writer it wraps.
        pipeline.close();
        writer.close();
    }
}
