/*
 * Serializes work by name: every instance built with the same name shares one ReentrantLock from a
 * process-wide map, and can also hold a FileLocker for that name. withLock takes the in-process
 * lock first, then the tracker, runs the block, and releases them in reverse order.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock

class NamedLock(
	name: String,
	withTracker: Boolean,
) {

	private val lock: ReentrantLock = factory.lockFor(name)

	private val tracker: FileLocker? = if (withTracker) {
		factory.createTracker(name)
	} else {
		null
	}

	fun <T> withLock(block: Function0<T>, onLockError: UnaryFunction<Throwable, Nothing>): T {
			lock.lock()
			try {
				val currentTracker = tracker
				// Only a failure to acquire the tracker goes to the error handler
				try {
					currentTracker?.lock()
				} catch (error: Throwable) {
					// onLockError returns Nothing, so it must throw, and the block is then
					// skipped; the outer finally still releases the in-process lock.
					onLockError(error)
				}
				try {
					return block()
				} finally {
					currentTracker?.unlock()
				}
			} finally {
				lock.unlock()
			}
	}

	companion object {

		private val factory = LockFactory()
		val locks: MutableMap<String, ReentrantLock> = LinkedHashMap()
	}

	class LockFactory {

		fun lockFor(name: String): ReentrantLock {
			synchronized(this) {
				return locks.getOrPut(name) { ReentrantLock() }
			}
		}

		fun createTracker(name: String): FileLocker {
			return FileLocker(name)
		}
	}
}
