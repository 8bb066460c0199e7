/*
 * Wraps another supplier. Each get call takes that supplier's result, casts it to an Android
 * Context and returns a new ContextScope built from it.
 */
package unnamed;

import android.content.Context;
import kotlinx.coroutines.internal.ContextScope;

public final class ContextBoundFactory implements ObjectSupplier {

    public final ObjectSupplier provider;

    public ContextBoundFactory(ObjectSupplier provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.provider.get();
        return new ContextScope(context);
    }
}
