/*
 * Runs connection setup for a playback task on a socket channel source, and closes the connection
 * if setup throws.
 */
package unnamed;

import java.nio.channels.SocketChannel;

public class ChannelTask2 implements ChannelTask {
    public final SocketConnection2 closeable;
    public final Playback task;
    public final SocketChannelSource connection;

    public ChannelTask2(Playback task, SocketChannelSource connection) {
        // Captured once here, so cancel closes this connection.
        this.closeable = connection.getConnection();
        this.task = task;
        this.connection = connection;
    }

    @Override
    public void cancel() {
        // Any failure while closing is swallowed, so cancel never throws and can be called from
        // the error path in run.
        try {
            this.closeable.close();
        } catch (Throwable ignored) {
        }

    }

    @Override
    public SocketChannel getChannel() {
        return this.connection.getChannel();
    }

    @Override
    public void run() {
        try {
            this.connection.configure(this.task);
        } catch (Throwable e) {
            this.cancel();
        }

    }
}
