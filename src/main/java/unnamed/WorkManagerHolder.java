/*
 * Holds one WorkManager for the app context. It is created on the first getWorkManager call
 * through LazyKt.lazy, which synchronizes by default, and reused afterwards. attachWorkManager
 * passes it to a configurer.
 */
package unnamed;

import core.kit.CoreApp;
import androidx.work.WorkManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WorkManagerHolder {
    public static final WorkManagerHolder INSTANCE = new WorkManagerHolder();
    public static final Lazy workManagerLazy = LazyKt.lazy(WorkManagerHolder::getAppWorkManager);

    public static WorkManager getAppWorkManager() {
        return WorkManager.Companion.getInstance(CoreApp.Companion.getContext());
    }

    public final void attachWorkManager(WorkManagerConfigurer configurer) {
        // A null configurer throws a NullPointerException here, before the WorkManager is created.
        configurer.getClass();
        configurer.configure(getWorkManager());
    }

    public final WorkManager getWorkManager() {
        return (WorkManager) workManagerLazy.getValue();
    }
}
