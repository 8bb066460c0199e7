package unnamed;

import java.nio.channels.SelectableChannel;

/**
 * A runnable tied to a selectable channel that can also be cancelled.
 */
public interface CancellableChannelTask extends Runnable {
    /**
     * The channel of this task.
     */
    SelectableChannel channel();

    /**
     * Cancel the task.
     */
    void cancel();
}
