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
        Context context = ((ContextHolder) this.provider).getContext();
        return new ContextScope(context);
    }
}
