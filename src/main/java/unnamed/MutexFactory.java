/*
 * Supplies kotlinx.coroutines Mutex instances, with a default-argument bridge for the locked flag
 * and two named Tag2 marker constants.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class MutexFactory {
    public static final Tag2 NO_OWNER = new Tag2("NO_OWNER");
    public static final Tag2 ALREADY_LOCKED_BY_OWNER = new Tag2("ALREADY_LOCKED_BY_OWNER");
    
    public static final Tag2 getNoOwner() {
        return NO_OWNER;
    }


    public static final Mutex createMutex(boolean locked) {
        return MutexKt.Mutex(locked);
    }
    
    public static Mutex createMutexDefault(boolean locked, int mask, Object marker) {
        // Bit 1 means locked was omitted and forces it to false, so mask 1 with locked true still
        // yields an unlocked Mutex. The marker is not read.
        if ((mask & 1) != 0) {
            locked = false;
        }
        return createMutex(locked);
    }
}
