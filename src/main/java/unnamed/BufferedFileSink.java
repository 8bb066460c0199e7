/*
 * Sends stream output through a ForwardingWriter that wraps the listener, then a FilteredStore
 * over that writer; both use the same buffer size. start and stop go only to the store. The short
 * constructor supplies a SystemClock2 and a size of 8.
 */
package unnamed;

import java.io.IOException;

public class BufferedFileSink implements StreamHandler {
    public final ManagedTask source;
    public final StreamHandler sink;

    public BufferedFileSink(Listener2 out) throws IOException {
        this(out, new SystemClock2(), 8);
    }

    public BufferedFileSink(Listener2 out, BufferSource2 bufferSource, int bufferSize) throws IOException {
        super();
        ManagedTask source_ = new ForwardingWriter(out, bufferSource, bufferSize);
        this.source = source_;
        this.sink = new FilteredStore(source_, bufferSize);
    }

    @Override
    public void start(SocketEngineSource source){
        this.sink.start(source);
    }

    @Override
    public void stop(){
        this.sink.stop();
    }
}
