/*
 * A runnable task tied to a selectable NIO channel that can be cancelled.
 */
package unnamed;

import java.nio.channels.SelectableChannel;

public interface ChannelTask extends Runnable {
    void cancel();

    SelectableChannel getChannel();
}
