/*
 * Creates one PlayActivationVerifyTask for the session when getValue is first called and returns
 * it through the lazy holder. The lazy is built in Kotlin's NONE mode, which does no locking, so
 * it is meant for single-thread use.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class LazyValueHolder extends SessionBound {
    public final LazyValue lazyValue;

    public LazyValueHolder(final Session session) {
        super(session);
        this.lazyValue = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, () -> createValue(session));
    }

    @Override
    public PlayActivationVerifyTask getValue() {
        return (PlayActivationVerifyTask)this.lazyValue.getValue();
    }

    public static PlayActivationVerifyTask createValue(final Session session) {
        return new PlayActivationVerifyTask(session);
    }
}
