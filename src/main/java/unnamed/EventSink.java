/*
 * Receives cancellable tasks with a task-list count, then is closed.
 */
package unnamed;

public interface EventSink {

    void accept(CancellableChannelTask cancellable, int taskListCount);

    void close();
}
