/*
 * Every instance has a null executor and task, so only parent can ever be set.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
 public static final ExecutorHolder EMPTY = new ExecutorHolder();
 public final Executor executor = null;
 public ExecutorHolder parent;
 public final Runnable task = null;
}
