/*
 * SessionListener that wraps an ActionHandler2 in a BufferedStreamSink and forwards dispatch and
 * stop to a SinkSessionListener writing into that sink. The one-argument constructor uses a
 * TempFileBuffer context and a buffer size of 8.
 */
package unnamed;

import java.io.IOException;

public class QueuedTransport implements SessionListener {

    public final SessionListener delegate;
    public final ClosableSink inner;

    public QueuedTransport(ActionHandler2 sink) throws IOException {
        this(sink, new TempFileBuffer(), 8);
    }

    public QueuedTransport(ActionHandler2 sink, Context3 context, int bufferSize) throws IOException {
        this.inner = new BufferedStreamSink(sink, context, bufferSize);
        this.delegate = new SinkSessionListener(this.inner, bufferSize);
    }

    @Override
    public void dispatch(SecureChannelPair write) {
        this.delegate.dispatch(write);
    }

    @Override
    public void stop() {
        this.delegate.stop();
    }
}
