/*
 * Supplies an Android Context that is fetched anew from the provider on every call and passed
 * through ContextChecks.requireContext before it is returned. get does the same as getContext
 * through the untyped ObjectSupplier interface.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder3 implements ObjectSupplier {
    public final ContextHolder6 provider;

    public ContextHolder3(ContextHolder6 provider) {
        this.provider = provider;
    }

    public final Context getContext() {
        Context context = this.provider.getContext();
        ContextChecks.requireContext(context);
        return context;
    }

    @Override
    public final Object get() {
        Context context = this.provider.getContext();
        ContextChecks.requireContext(context);
        return context;
    }
}
