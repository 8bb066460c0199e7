/*
 * Dispatches channel tasks: prepare runs a task on a WorkerExecutor, handle passes it with an
 * index to a NioDistributor built on that same executor, and stop closes the distributor.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Executor;

public class ThreadedDispatcher implements MediaController {

  public EventSink delegate;
  public Executor executor;

  public ThreadedDispatcher() throws IOException {
    this(false);
  }

  public ThreadedDispatcher(boolean allowShutdown) throws IOException {
    WorkerExecutor workerExecutor = new WorkerExecutor();
    this.executor = workerExecutor;
    // The no-argument constructor passes false for allowShutdown.
    this.delegate = new NioDistributor(workerExecutor, allowShutdown);
  }

  @Override
  public void handle(CancellableChannelTask task, int index) {
    this.delegate.accept(task, index);
  }

  @Override
  public void stop() {
    this.delegate.close();
  }

  @Override
  public void prepare(CancellableChannelTask task) {
    this.executor.execute(task);
  }
}
