/*
 * Registers a listener on a channel: the constructor opens the connection, run registers the task
 * through the handle, and any failure during registration closes the connection through cancel.
 */
package unnamed;

import java.nio.channels.SocketChannel;

public class ChannelWorker implements CancellableChannelTask {
    public final ChannelConnection connection;
    public final PlayerListener task;
    public final ChannelHandle connector;

    public ChannelWorker(PlayerListener task, ChannelHandle connector){
        connection = connector.open();
        this.task = task;
        this.connector = connector;
    }

    @Override
    public void cancel(){
        // Close failures are swallowed so cancel never throws, including when run calls it after a
        // failed registration.
        try {
            connection.close();
        } catch (Throwable t){
            // do nothing
        }
    }

    @Override
    public SocketChannel channel(){
        return connector.getChannel();
    }


    @Override
    public void run(){
        try {
            connector.register(task);
        } catch (Throwable t){
            cancel();
        }
    }

}
