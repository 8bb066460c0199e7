/*
 * Blocks on a Play Services Task for a bounded time and turns its outcome into a result or an
 * exception. A helper also waits on a latch while absorbing interrupts. Completion is signalled by
 * a continuation on a dedicated executor, so the latch can be released while the calling thread,
 * even the main thread, is waiting.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskAwaiter2 {
    public static final ExecutorService CONTINUATION_EXECUTOR = ThreadPools.createExecutor("awaitEvenIfOnMainThread task continuation executor");

    @Deprecated
    public static <T> T awaitTask(Task<T> task) throws InterruptedException, TimeoutException {
        final CountDownLatch latch = new CountDownLatch(1);
        task.continueWith(CONTINUATION_EXECUTOR, task2 -> {
            latch.countDown();
            return null;
        });
        // The main thread waits up to 3 s, others up to 4 s. An expired wait is not an error by
        // itself; the task state checked below decides.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            latch.await(3000L, TimeUnit.MILLISECONDS);
        } else {
            latch.await(4000L, TimeUnit.MILLISECONDS);
        }
        // The order is success, canceled, still incomplete (TimeoutException), then failure, whose
        // exception goes to rethrowAsIllegalState.
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        if (!task.isComplete()) {
            throw new TimeoutException();
        }
        IllegalStateThrower.rethrowAsIllegalState(task.getException());
        return null;
    }

    public static boolean awaitLatchUninterruptibly(CountDownLatch latch, long timeout, TimeUnit unit) {
        boolean interrupted = false;
        try {
            long remainingNanos = unit.toNanos(timeout);
            long end = System.nanoTime() + remainingNanos;
            while (true) {
                try {
                    return latch.await(remainingNanos, TimeUnit.NANOSECONDS);
                } catch (InterruptedException e) {
                    interrupted = true;
                    // An interrupt does not end the wait. The original deadline is kept, the
                    // remaining time is recomputed, and the interrupt flag is restored in finally.
                    remainingNanos = end - System.nanoTime();
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
