/*
 * Chooses once, at class load, which Scheduler2 serves as the default delay source:
 * DefaultExecutor, or the main dispatcher when the kotlinx.coroutines.main.delay flag is on.
 */
package unnamed;

import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatchersKt;

public final class DefaultDelayKt {

  /**
   * Must stay above defaultDelay because static fields initialize in order; otherwise
   * createDefaultDelay would still read false here.
   */
  public static final boolean isMainDelayEnabled = StringHashing.matchesFlag("kotlinx.coroutines.main.delay", false);

  public static final Scheduler2 defaultDelay = DefaultDelayKt.createDefaultDelay();


  public static final Scheduler2 getDefaultDelay() {
    return defaultDelay;
  }

  /**
   * Falls back to DefaultExecutor unless the flag is on and the main dispatcher is present and
   * implements Scheduler2.
   */
  public static final Scheduler2 createDefaultDelay() {
    if (!isMainDelayEnabled) {
      return DefaultExecutor.INSTANCE;
    }
    MainCoroutineDispatcher dispatcher = DispatcherHolder.getHandlerFactory();
    if (!MainDispatchersKt.isMissing(dispatcher) && dispatcher instanceof Scheduler2) {
      return (Scheduler2) dispatcher;
    }

    return DefaultExecutor.INSTANCE;
  }

}
