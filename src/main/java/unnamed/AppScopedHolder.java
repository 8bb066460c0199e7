/*
 * Lazily builds one BaseLoader through the subclass's buildInstance and initializes it with the
 * CoreApp instance on the first getInstance call; mode NONE adds no locking around that first
 * build.
 */
package unnamed;

import core.kit.CoreApp;
import kotlin.LazyThreadSafetyMode;

public abstract class AppScopedHolder {
    public final kotlin.Lazy lazyInstance = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, () -> {
        BaseLoader instance = this.buildInstance();
        instance.initialize(CoreApp.Companion.getInstance());
        return instance;
    });

    public abstract BaseLoader buildInstance();

    public final BaseLoader getInstance() {
        return (BaseLoader)lazyInstance.getValue();
    }
}
