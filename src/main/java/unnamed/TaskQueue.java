/*
 * A LinkedBlockingQueue of ChannelRunnable tasks; its implicit constructor leaves the capacity at
 * Integer.MAX_VALUE.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

public class TaskQueue extends LinkedBlockingQueue<ChannelRunnable> {
}
