/*
 * Runs a task on an executor and exposes its outcome as a future built with
 * CallbackToFutureAdapter. startTask creates a per-task cancellation flag and registers a listener
 * that sets it when the future is cancelled. It then submits runTask, which completes the future
 * with the result or the thrown error.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;

public final class FutureBridge {
   public static final ResultFuture executeAsFuture(Executor executor, ResultFunction taskBlock) {
      return buildFuture(executor, taskBlock);
   }

   public static final <T> ResultFuture<T> buildFuture(final Executor executor, final ResultFunction<? extends T> taskBlock) {
      final ResultFuture future = CallbackToFutureAdapter.getFuture(completer -> startTask(executor, taskBlock, completer));
      return future;
   }

   public static void cancelTask(AtomicBoolean cancelled) {
      cancelled.set(true);
   }

   public static void runTask(AtomicBoolean cancelled, CallbackToFutureAdapter.Completer completer, ResultFunction taskBlock) {
      // Cancellation is only checked before the task starts; a running task is not interrupted,
      // and its later result goes to an already-cancelled completer.
      if (cancelled.get()) {
         return;
      }

      try {
         completer.set(taskBlock.invoke());
      } catch (Throwable e) {
         completer.setException(e);
      }

   }

   public static Unit startTask(Executor executor, ResultFunction taskBlock, CallbackToFutureAdapter.Completer completer) {
      final AtomicBoolean cancelled = new AtomicBoolean(false);
      completer.addCancellationListener(() -> {
         cancelTask(cancelled);
      }, InlineExecutor.INSTANCE);
      executor.execute(() -> {
         runTask(cancelled, completer, taskBlock);
      });
      return Unit.INSTANCE;
   }
}
