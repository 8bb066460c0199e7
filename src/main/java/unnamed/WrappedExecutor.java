/*
 * Adapts an ExecutorService. Lifecycle calls and execute pass straight to delegate. Submission
 * goes through AbstractExecutorService.submit, which calls the overridden newTaskFor to wrap the
 * work in an ExecutorTask and then hands that to execute. Each submit override casts the result to
 * TaskFuture, so ExecutorTask must be one, or submission throws ClassCastException. close calls
 * shutdownAndAwait, which lets try-with-resources shut the executor down.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public class WrappedExecutor extends AbstractExecutorService implements ManagedExecutor, AutoCloseable {
   public final ExecutorService delegate;

   public WrappedExecutor(ExecutorService delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      return this.delegate.awaitTermination(timeout, unit);
   }

   @Override
   public void close() {
      ExecutorUtilsKt.shutdownAndAwait(this);
   }

   @Override
   public final void execute(Runnable runnable) {
      this.delegate.execute(runnable);
   }

   /**
    * Takes a raw Callable and reuses the same newTaskFor path as the submit overrides.
    */
   public final TaskFuture submitTask(Callable callable) {
      return (TaskFuture)super.submit(callable);
   }

   @Override
   public final boolean isShutdown() {
      return this.delegate.isShutdown();
   }

   @Override
   public final boolean isTerminated() {
      return this.delegate.isTerminated();
   }

   @Override
   public final <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
      // Executors.callable adapts the runnable so the task yields value once it finishes.
      return (RunnableFuture)(new ExecutorTask(Executors.<T>callable(runnable, value)));
   }

   @Override
   public final <T> RunnableFuture<T> newTaskFor(Callable<T> callee) {
      return (RunnableFuture)(new ExecutorTask(callee));
   }

   @Override
   public final void shutdown() {
      this.delegate.shutdown();
   }

   @Override
   public final List<Runnable> shutdownNow() {
      return this.delegate.shutdownNow();
   }

   @Override
   public final Future<?> submit(Runnable task) {
      return (TaskFuture)super.submit(task);
   }

   @Override
   public final <T> Future<T> submit(Runnable task, T result) {
      return (TaskFuture)super.submit(task, result);
   }

   @Override
   public final <T> Future<T> submit(Callable<T> callable) {
      return (TaskFuture)super.<T>submit(callable);
   }

   @Override
   public final String toString() {
      // Appends the delegate in brackets after the default identity string.
      return super.toString() + "[" + this.delegate + "]";
   }
}
