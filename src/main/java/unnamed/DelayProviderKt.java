package unnamed;

import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatchersKt;

public final class DelayProviderKt {
    public static final Scheduler2 setKt() {
        return delay;
    }

    // 是否启用主线程延迟设施
    public static final boolean delayEnabled = StringUtils5.readFlag("kotlinx.coroutines.main.delay", false);

    /**
     * Resolved once at class load. Later flag changes have no effect.
     */
    public static final Scheduler2 delay = createDelay();

    /**
     * Falls back to DefaultExecutor when the flag is off, or when the main dispatcher is a
     * placeholder or not a Scheduler2.
     */
    public static final Scheduler2 createDelay() {
        if (!delayEnabled) {
            return DefaultExecutor.INSTANCE;
        }
        MainCoroutineDispatcher dispatcher = Constants.getDefaultFactory();
        if (!MainDispatchersKt.isMissing(dispatcher) && dispatcher instanceof Scheduler2) {
            return (Scheduler2) dispatcher;
        }
        return DefaultExecutor.INSTANCE;
    }
}
