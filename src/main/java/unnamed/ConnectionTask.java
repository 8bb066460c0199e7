/*
 * Runs the handler on a socket handle as a cancellable task. Any exception from the handler closes
 * the handle through cancel, and cancel itself swallows failures from close.
 */
package unnamed;

import java.nio.channels.SocketChannel;

public class ConnectionTask implements CancellableChannelTask {
    public final SocketHandle channel;
    public final EventHandler2 handler;

    public ConnectionTask(SocketHandle channel, EventHandler2 handler) {
        this.handler = handler;
        this.channel = channel;
    }

    @Override
    public void cancel() {
        try {
            channel.close();
        } catch (Exception ignored) {
        }
    }

    @Override
    public SocketChannel channel() {
        return channel.getChannel();
    }

    @Override
    public void run() {
        try {
            handler.onEvent(channel);

        } catch (Exception e) {
            cancel();
        }
    }
}
