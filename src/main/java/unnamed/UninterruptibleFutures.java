/*
 * Blocks until the future completes and returns its value, calling get again after each interrupt;
 * ExecutionException passes through to the caller.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class UninterruptibleFutures {

    // Keeps waiting through interrupts and restores the interrupt flag afterwards.
    public static <V> V getUninterruptibly(Future<V> future)
            throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            // Runs on return or on any exception from get, so a swallowed interrupt is re-asserted
            // on the current thread.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
