/*
 * Static helpers here fill in the owner for calls that leave it out: bit 1 of mask means owner was
 * omitted, so it becomes null before unlock or tryLock runs. A non-null superMarker is only
 * reported through Assertions2.reportError, and tryLock then returns false; MutexDefaults forwards
 * to these helpers.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Lock that is acquired and released with an optional owner token.
 */
public interface Mutex {
	static void unlockDefault(Mutex mutex, Object owner, int mask, Object superMarker) {
		if (superMarker == null) {
			if ((mask & 1) != 0) {
				owner = null;
			}

			mutex.unlock(owner);
		} else {
			Assertions2.reportError("Super calls with default arguments not supported in this target, function: unlock");
		}
	}

	static boolean tryLockDefault(Mutex mutex, Object owner, int mask, Object superMarker) {
		if (superMarker == null) {
			if ((mask & 1) != 0) {
				owner = null;
			}

			return mutex.tryLock(owner);
		} else {
			Assertions2.reportError("Super calls with default arguments not supported in this target, function: tryLock");
			return false;
		}
	}

	public boolean isLocked();
	public boolean tryLock(Object owner);
	/**
	 * Takes a Kotlin Continuation and returns an Object, the Java shape of a suspending call.
	 */
	public Object lock(Object owner, Continuation<? super Unit> continuation);
	public void unlock(Object owner);

	final class MutexDefaults {
		public static void unlock(Mutex mutex, Object owner, int mask, Object superMarker) {
			Mutex.unlockDefault(mutex, owner, mask, superMarker);
		}

		public static boolean tryLock(Mutex mutex, Object owner, int mask, Object superMarker) {
			return Mutex.tryLockDefault(mutex, owner, mask, superMarker);
		}
	}
}
