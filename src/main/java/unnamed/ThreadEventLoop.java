/*
 * Event loop bound to a thread supplied by a subclass. Delayed resumes go to a shared scheduler,
 * and unparkThread wakes the loop thread from any other thread.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public abstract class ThreadEventLoop extends EventLoopBase {
    public abstract Thread getThread();

    public void scheduleResume(long time, Dispatcher.Task task) {
        DefaultScheduler.INSTANCE.schedule(time, task);
    }

    public final void unparkThread() {
        Thread thread = getThread();
        // The loop's own thread is running, not parked, so it is not unparked.
        if (Thread.currentThread() != thread) {
            ThreadGuard.check();
            LockSupport.unpark(thread);
        }
    }
}
