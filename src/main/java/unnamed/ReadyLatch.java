/*
 * One-shot gate: awaitReady blocks until release has been called once, and any exception from
 * either call is passed to IoExceptions2.throwIoException with a fixed message.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public class ReadyLatch extends CountDownLatch {
    public ReadyLatch() {
        super(1);
    }

    public void awaitReady() {
        try {
            this.await();
        } catch (Exception e) {
            IoExceptions2.throwIoException("Thread interrupted");
        }

    }

    public void release() {
        try {
            this.countDown();
        } catch (Exception e) {
            IoExceptions2.throwIoException("Thread interrupted");
        }

    }
}
