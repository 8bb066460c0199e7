/*
 * Builds one SessionFactory on the first getValue and reuses it afterwards, cast to MarkRenderer;
 * NONE mode adds no locking, so access should stay on one thread.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class LazyHolder extends LinkRule {
    public final Lazy lazyValue;

    public LazyHolder() {
        ResultFunction function = LazyHolder::createValue;
        this.lazyValue = LazyFactory.create(LazyThreadSafetyMode.NONE, function);
    }

    @Override
    public MarkRenderer<ImageMark> getValue() {
        return (MarkRenderer) lazyValue.getValue();
    }

    public static SessionFactory createValue() {
        return new SessionFactory();
    }
}
