/*
 * A latch with a single count whose await and countDown hand any exception to
 * Exceptions5.throwUnchecked with a fixed message.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public class AwaitableLatch extends CountDownLatch {
    public AwaitableLatch() {
        // With a count of one, the first countDown releases every waiter.
        super(1);
    }

    public void awaitQuietly() {
        try {
            await();
        } catch (Exception e) {
            Exceptions5.throwUnchecked("Thread interrupted");
        }
    }

    public void countDownQuietly() {
        try {
            countDown();
        } catch (Exception e) {
            Exceptions5.throwUnchecked("Thread interrupted");
        }
    }
}
