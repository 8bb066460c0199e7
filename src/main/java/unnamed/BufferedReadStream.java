/*
 * Reads a stream in two phases: it first fills a chunk buffer from the socket, then encodes that
 * buffer and creates a response stream that reads the rest of the socket data. The buffer,
 * encoder, factory and current response are shared between isComplete and process, and either one
 * may be the first to create the response. Because of the null check on currentStream, the
 * encode-and-create step runs at most once per instance.
 */
package unnamed;

import java.io.IOException;

public class BufferedReadStream implements StreamProcessor {
    public ChunkBuffer buffer;
    public StreamEncoder encoder;
    public StreamFactory streamFactory;
    public StateMachine listener;
    public BaseResponse currentStream;

    public BufferedReadStream(BufferSource2 serviceName, StateMachine client, SocketConnection2 server) {
        this.buffer = new ChunkBuffer();
        this.encoder = new StreamEncoder(server);
        this.streamFactory = new StreamFactory(serviceName, buffer);
        this.listener = client;
    }

    @Override
    public boolean isComplete() {
        if (this.buffer.isComplete()) {
            BaseResponse current;
            // When the buffer has just filled, the buffer is encoded and the response is created
            // the first time completion is checked.
            if ((current = currentStream) == null) {
                encoder.encode(buffer);
                current = currentStream = streamFactory.create();
            }

            return current.isComplete();
        }
        return false;
    }

    @Override
    public void process(PushableStream socket) throws IOException {
        while (socket.isReady()) {
            if (!buffer.isComplete()) {
                buffer.process(socket);
            }
            else {
                if (currentStream == null) {
                    encoder.encode(buffer);
                    currentStream = streamFactory.create();
                }

                currentStream.process(socket);
                // Reading stops once the response reports it is complete, so any later socket data
                // is left unread.
                if (currentStream.isComplete()) {
                    break;
                }
            }
        }

        // The socket can run dry right as the buffer completes, so the response may still need
        // creating here before the listener is told. If the buffer is still partial, the listener
        // is not called, and a later process call goes on filling the buffer.
        if (buffer.isComplete()) {
            if (currentStream == null) {
                encoder.encode(buffer);
                currentStream = this.streamFactory.create();
            }

            this.listener.onStreamReady(currentStream);
            this.listener.onBufferReady(buffer);
        }
    }
}
