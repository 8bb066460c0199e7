/*
 * Shuts an executor down and blocks the calling thread until it has terminated.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ExecutorShutdown {
   // Waits until terminated; the first interrupt forces shutdownNow and is re-raised at the end.
   public static final void shutdownAndAwait(ExecutorService executor) {
      // The common pool never terminates, so waiting on it would loop forever; it is left running
      // instead.
      if (executor != ForkJoinPool.commonPool()) {
         boolean terminated = executor.isTerminated();
         if (!terminated) {
            executor.shutdown();
            boolean interrupted = false;

            do {
               try {
                  // A day-long wait that times out simply waits again; only termination leaves the
                  // loop.
                  terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
               } catch (InterruptedException e) {
                  if (!interrupted) {
                     executor.shutdownNow();
                     interrupted = true;
                  }
               }
            } while(!terminated);

            if (interrupted) {
               Thread.currentThread().interrupt();
            }

         }
      }
   }
}
