/*
 * Base for a named task that a TaskQueue orders by sortKey, which starts at -1. A task may belong
 * to only one queue: setQueue fails when a second, different queue is set.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class QueuedTask {
  public final String name;
  public final boolean daemon;
  public long sortKey;
  public TaskQueue queue;

  public QueuedTask(String name, boolean daemon, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    // Only bit value 2 of mask is read, and it makes daemon true; name is passed through as given.
    this(name, (mask & 2) != 0 ? true : daemon);
  }
  
  public abstract long nextRunTime();
  
  public final TaskQueue getQueue() {
    return queue;
  }
  
  public final void setQueue(TaskQueue q) {
    // getClass makes a null queue throw NullPointerException, and setting the current queue again
    // does nothing.
    q.getClass();
    TaskQueue queue = this.queue;
    if (queue != q) {
      if (queue == null) {
        this.queue = q;
      } else {
        Failures.fail("task is in multiple queues");
      }
    }
  }

  public final boolean isDaemon() {
    return daemon;
  }
  
  public final String getName() {
    return name;
  }
  
  public final long getSortKey() {
    return sortKey;
  }
  
  public final void setSortKey(long sortKey) {
    this.sortKey = sortKey;
  }
  
  public String toString() {
    return name;
  }
  
  public QueuedTask(String name, boolean daemon) {
    super();
    this.name = name;
    this.daemon = daemon;
    this.sortKey = -1;
  }
}
