/*
 * Bridges a ListenableFuture into a Kotlin coroutine for a worker. awaitFuture returns the value
 * at once if the future is already done; otherwise it suspends and registers a
 * FutureCallbackRunner listener on the direct executor. Cancelling the coroutine cancels the
 * future, and when the cause is a WorkerStoppedException it first stops the worker with that
 * reason. Blocking reads go through getUninterruptibly, which keeps waiting across interrupts and
 * sets the interrupt flag again afterwards.
 */
package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.impl.WorkerStoppedException;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import androidx.work.DirectExecutor;

public final class WorkerFutureHelper {
 public static final String TAG = Logger4.tagWithPrefix("WorkerWrapper");

 public static final String access$getTAG$p() {
  return TAG;
 }

 public static final <T> Object awaitFuture(ListenableFuture<T> listenableFuture, ListenableWorker worker, Continuation<? super T> continuation) {
  try {
   if (listenableFuture.isDone()) {
    return getUninterruptibly(listenableFuture);
   }
  } catch (ExecutionException e) {
   // A done future that failed rethrows its cause unchecked instead of the ExecutionException
   // wrapper.
   throw WorkerFutureHelper.<RuntimeException>sneakyThrow(unwrapCause(e));
  }

  FutureToCoroutineRunner futureToCoroutineRunner = new FutureToCoroutineRunner(IntrinsicsKt.intercepted(continuation), 1);
  futureToCoroutineRunner.initCancellability();

  listenableFuture.addListener(new FutureCallbackRunner(listenableFuture, futureToCoroutineRunner), DirectExecutor.INSTANCE);
  futureToCoroutineRunner.invokeOnCancellation(new CancellationHandler(worker, listenableFuture));
  // getResult yields the value if the continuation has already been resumed, otherwise the
  // COROUTINE_SUSPENDED marker, which is passed up to the caller.
  Object result = futureToCoroutineRunner.getResult();

  if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
   SuspensionProbes.probeSuspended(continuation);
  }
  return result;

 }

 public static final <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
  boolean interrupted = false;
  while (true) {
   V value;
   try {
    value = future.get();
   } catch (InterruptedException unused) {
    interrupted = true;
    continue;
   } catch (Throwable e) {
    // Any other failure, including ExecutionException, also restores the interrupt flag before it
    // propagates.
    if (interrupted) {
     Thread.currentThread().interrupt();
    }
    throw e;
   }
   // Restore the interrupt flag swallowed while waiting
   if (interrupted) {
    Thread.currentThread().interrupt();
   }
   return value;
  }
 }

 public static final Object getFutureUnchecked(Future future) throws ExecutionException {
  return getUninterruptibly(future);
 }

 public static final Throwable unwrapCause(ExecutionException e) {
  Throwable cause = e.getCause();
  return cause;
 }

 public static final Throwable access$unwrapCause(ExecutionException e) {
  return unwrapCause(e);
 }

 // Rethrows a checked throwable without declaring it
 @SuppressWarnings("unchecked")
 private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
  throw (E) thrown;
 }

 /**
  * Cancellation callback given to invokeOnCancellation; invoke casts its argument to Throwable and
  * returns Unit.
  */
 public static final class CancellationHandler implements Function1 {
  final ListenableFuture<?> future;

  final ListenableWorker worker;

  public CancellationHandler(final ListenableWorker worker, final ListenableFuture<?> future) {
   this.worker = worker;
   this.future = future;
  }

  public final void onCancel(Throwable cause) {
   if (cause instanceof WorkerStoppedException) {
    this.worker.stop(((WorkerStoppedException) cause).getReason());
   }
   // cancel(false) does not interrupt the future's computation if it is already running.
   this.future.cancel(false);
  }

  @Override
  public Object invoke(Object cause) {
   onCancel((Throwable) cause);
   return Unit.INSTANCE;
  }
 }
}
