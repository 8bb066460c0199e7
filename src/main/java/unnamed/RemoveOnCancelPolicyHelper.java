/*
 * Turns on the remove-on-cancel policy of a ScheduledThreadPoolExecutor through reflection,
 * looking up the setter once in the static initializer. trySetRemoveOnCancelPolicy returns true
 * only when the executor is such a pool, the method was found and the call did not throw. Every
 * other case returns false.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class RemoveOnCancelPolicyHelper {
    public static final Method removeOnCancelMethod;

    static {
        Method method = null;
        try {
            Class[] parameterTypes = {boolean.class};
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", parameterTypes);
        } catch (Throwable e) {
            // The method stays null when it cannot be looked up
        }
        removeOnCancelMethod = method;
    }

    public static final boolean trySetRemoveOnCancelPolicy(Executor executor) {
        try {
            ScheduledThreadPoolExecutor scheduledExecutor;
            if (executor instanceof ScheduledThreadPoolExecutor) {
                scheduledExecutor = (ScheduledThreadPoolExecutor) executor;
            } else {
                scheduledExecutor = null;
            }
            if (scheduledExecutor == null) {
                return false;
            }
            Method method = removeOnCancelMethod;
            if (method == null) {
                return false;
            }
            // With this policy on, the pool removes a cancelled task from its work queue at once
            // instead of keeping it until its delay runs out.
            method.invoke(scheduledExecutor, Boolean.TRUE);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
