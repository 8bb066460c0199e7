package unnamed;

import java.io.IOException;

/**
 * Reads a message header and then its body, and passes both to a listener
 */
public class StreamingEncoder implements Pipe {

    /**
     * Parser which holds the incoming headers
     */
    public HttpRequestParser buffer = new HttpRequestParser();

    /**
     * Writer used before the body sink is created
     */
    public ContinueResponseWriter adapter;

    /**
     * Factory which creates the body sink
     */
    public BufferFactory2 bufferFactory;

    /**
     * Listener which receives the body sink and the headers
     */
    public ChunkListener listener;

    /**
     * Sink which handles the body data
     */
    public ByteSink3 currentSink;

    public StreamingEncoder(final Source4 source4, final ChunkListener chunkListener, final Channel2 channel2) {
        this.adapter = new ContinueResponseWriter(channel2);
        // The factory shares this parser, so the sink it creates is built from the parsed headers.
        this.bufferFactory = new BufferFactory2(source4, buffer);
        this.listener = chunkListener;
    }

    /**
     * Returns whether the headers and the body are complete
     *
     */
    @Override
    public boolean isFinished() {
        if(buffer.isFinished()) {

            if (currentSink == null) {
                currentSink = bufferFactory.create();
            }
            return currentSink.isFinished();
        } else {
            return false;
        }
    }

    /**
     * Reads available data into the headers and then into the body sink
     *
     */
    @Override
    public void write(ReadHandler readHandler) throws IOException {

        // Continue reading while there is still data
        while (readHandler.isReady()) {

            // Read headers until they are complete
            if (!buffer.isFinished()) {
                buffer.read(readHandler);
            } else {
                // Start reading body data
                if (currentSink == null) {
                    currentSink = bufferFactory.create();
                }

                currentSink.write(readHandler);

                // Stop once the body is complete
                if (currentSink.isFinished()) {
                    break;
                }
            }
        }

        if(buffer.isFinished()) {

            // Create the body sink only once
            if (currentSink == null) {

                // The continue response is written only if no sink exists yet at this point; a
                // sink created by the loop or by isFinished skips it.
                adapter.writeContinue(buffer);

                currentSink = bufferFactory.create();
            }

            // Once the headers are complete, every call reports the sink first and then the
            // headers, not only the first call.
            listener.onChunk(currentSink);

            listener.onHeaders(buffer);
        }
    }
}
