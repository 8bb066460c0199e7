/*
 * Each call makes a new single-thread executor, so tasks given to one instance run one at a time
 * in order.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class SingleThreadExecutors {

    public static Executor newExecutor() {
        return new SafeExecutor(Executors.newSingleThreadExecutor());
    }
}
