/*
 * Wraps another MessageBus so that each dispatch is queued on an executor instead of running on
 * the caller's thread. The executor is looked up from the wrapped bus's context under
 * "bus.handlers.async-executor", and the wrapped bus does the real dispatch on that executor's
 * thread.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public class AsyncBus extends ContextHolder implements MessageBus {

  public final MessageBus bus;
  public final ExecutorService executor;

  public AsyncBus(MessageBus bus) {
    super(bus.getContext());
    this.bus = bus;
    // The cast requires the executor registered under this key to be an ExecutorService; any other
    // type throws ClassCastException in the constructor.
    executor =
        (ExecutorService) bus.getContext().getExecutors().getExecutor("bus.handlers.async-executor");
  }

  @Override
  public void dispatch(final Object e, final Object handler, final JobRunner job) {
    // Returns as soon as the task is queued; the order in which handlers run across calls depends
    // on the executor.
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            bus.dispatch(e, handler, job);
          }
        });
  }
}
