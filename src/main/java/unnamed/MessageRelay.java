/*
 * Implements ActionHandler by forwarding channel state changes and cancellations to a writer that
 * wraps a BoundedExecutor. Each message is handed to the listener as its callback.
 */
package unnamed;

import java.io.IOException;

public class MessageRelay implements ActionHandler {

    @Override
    public void onStateChanged(ChannelTask channel, int state) {
        writer.onStateChanged(channel, state);
    }

    @Override
    public void onCancelled(ChannelTask channel) {
        writer.onCancelled(channel);
    }

    @Override
    public void handleEvent(Message2 message) {
        listener.setCallback(message);
    }

    @Override
    public void stop() {
        queue.shutdown();
        writer.stop();
    }

    public final ManagedTask listener;

    public final BoundedExecutor               queue;

    public final StateListener                 writer;

    public MessageRelay(ManagedTask listener, int contextId) throws IOException {
        // The queue is built first because the writer is constructed over it. The declared
        // IOException can only arise from creating these two.
        this.queue = new BoundedExecutor(ListenerContract.class, contextId);
        this.writer = new ExecutorCacheStore(queue);
        this.listener = listener;
    }

}
