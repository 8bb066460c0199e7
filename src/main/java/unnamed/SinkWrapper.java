/*
 * Event handler that passes events to a listener and task handling to an encoder. The encoder
 * writes into a rolling appender that the constructor creates with the given size.
 */
package unnamed;

import java.io.IOException;

public class SinkWrapper implements EventHandler2 {
    public final RollingAppender appender;
    public final ChannelProcessor encoder;
    public final ClosableSink listener;

    public SinkWrapper(ClosableSink listener, int size) throws IOException {
        this.appender = new RollingAppender(Marker2.class, size);
        // The encoder wraps this appender, so both share one output and are shut down together in
        // stop.
        this.encoder = new AppenderEncoder(this.appender);
        this.listener = listener;
    }

    @Override
    public void onEvent(ByteStreamChannel logEvent) {
        this.listener.onEvent(logEvent);
    }

    @Override
    public void handle(CancellableChannelTask task, int size) {
        this.encoder.handle(task, size);
    }

    @Override
    public void stop() {
        // The appender is closed before the encoder that writes into it is stopped.
        this.appender.close();
        this.encoder.stop();
    }

    @Override
    public void prepare(CancellableChannelTask dispatcher) {
        this.encoder.prepare(dispatcher);
    }
}
