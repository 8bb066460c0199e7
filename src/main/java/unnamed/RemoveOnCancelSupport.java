/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy by reflection once, when the class
 * loads, and lets callers turn that policy on for a given executor.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class RemoveOnCancelSupport {
  public static final Method removeOnCancelMethod;

  static {
    Method method = null;
    try {
      Class<?>[] parameterTypes = new Class<?>[]{boolean.class};

      method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", parameterTypes);
    } catch (Throwable e) {
      // method not available; left as null
    }
    // Stays null if the lookup threw; tryEnableRemoveOnCancel then returns false for every
    // executor.
    removeOnCancelMethod = method;
  }

  /**
   * Returns true only if the executor is a ScheduledThreadPoolExecutor, the method was found, and
   * invoking it with true did not throw. Any Throwable yields false.
   */
  public static boolean tryEnableRemoveOnCancel(Executor executorService) {
    try {
      ScheduledThreadPoolExecutor scheduledExecutor =
              executorService instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) executorService : null;
      if (scheduledExecutor == null) {
        return false;
      } else if (removeOnCancelMethod == null) {
        return false;
      } else {
        removeOnCancelMethod.invoke(scheduledExecutor, true);

        return true;
      }
    } catch (Throwable e) {
      return false;
    }
  }
}
