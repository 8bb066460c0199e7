/*
 * Creates kotlinx coroutine mutexes, optionally already locked, and holds two tagged marker
 * constants.
 */
package unnamed;

import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.Mutex;

public final class LockFactory {
   public static final Tagged NO_OWNER_TOKEN = new Tagged("NO_OWNER");
   public static final Tagged ALREADY_LOCKED_TOKEN = new Tagged("ALREADY_LOCKED_BY_OWNER");

   public static Mutex createMutex$default(boolean locked, int mask, Object marker) {
      // Bit 0 of mask marks locked as omitted, so it defaults to false.
      if ((mask & 1) != 0) {
         locked = false;
      }

      return createMutex(locked);
   }

   public static final Mutex createMutex(boolean locked) {
      return new MutexImpl(locked);
   }

   public static final Tagged getNO_OWNER_TOKEN() {
      return NO_OWNER_TOKEN;
   }
}
