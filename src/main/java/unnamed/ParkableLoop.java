/*
 * Event loop base that hands delayed tasks to DelayHost and wakes its parked thread. wakeUp
 * unparks the thread only when called from a different thread.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;
import kotlinx.coroutines.EventLoop;

public abstract class ParkableLoop extends EventLoop {
	public abstract Thread getThread();

	public void scheduleDelayed(long delayMillis, Scheduler.Task task) {
		DelayHost.INSTANCE.schedule(delayMillis, task);
	}

	public final void wakeUp() {
		final Thread threadOrNull = getThread();
		if (Thread.currentThread() != threadOrNull) {
			Defaults.getDefault();
			LockSupport.unpark(threadOrNull);
		}
	}
}
