/*
 * Wraps a bound WebPageFragment as a no-argument function; invoking it calls
 * WebPageFragment.onLoadError on that fragment, which reveals the reload menu item, and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;

public final class OnErrorReference
        extends FunctionReference
        implements ResultFunction {
    public OnErrorReference(Object target) {
        super(0, target, WebPageFragment.class, "onError", "onError()V", 0);
    }

    public final void invokeOnError() {
        WebPageFragment.onLoadError((WebPageFragment)this.receiver);
    }

    @Override
    public Object invoke() {
        this.invokeOnError();
        return Unit.INSTANCE;
    }
}
