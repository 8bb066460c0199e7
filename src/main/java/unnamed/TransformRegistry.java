/*
 * Process-wide registry of session-provider transforms and an initialized flag, with accessors
 * that synchronize on one shared lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.logging.Logger;

public final class TransformRegistry {
    public static final Logger logger = Logger.getLogger(TransformRegistry.class.getName());
    public static final List<Function<? super SessionProvider, ? extends SessionProvider>> transforms = new ArrayList<>();
    public static boolean initialized = false;
    public static final Object lock = new Object();

    public static List<Function<? super SessionProvider, ? extends SessionProvider>> getTransforms() {
        synchronized (lock) {
            // Returns the live list itself; the lock covers only fetching the reference, not later
            // reads or writes through it.
            return transforms;
        }
    }

    public static void markInitialized() {
        synchronized (lock) {
            initialized = true;
        }
    }
}
