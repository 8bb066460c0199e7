/*
 * Supplier that builds a new PackageInfoProvider on every get call from three injected suppliers:
 * a source, PackageInfoSettings and a context. The context supplier must be a ContextHolder3,
 * because its context is read directly rather than through get.
 */
package unnamed;

import android.content.Context;

public final class EdcProvider implements ObjectSupplier {
    public final ObjectSupplier sourceProvider;
    public final ObjectSupplier settingsProvider;
    public final ObjectSupplier contextProvider;

    public EdcProvider(ObjectSupplier sourceProvider, ObjectSupplier settingsProvider, ObjectSupplier contextProvider) {
        this.sourceProvider = sourceProvider;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Object source = this.sourceProvider.get();
        PackageInfoSettings settings = (PackageInfoSettings) this.settingsProvider.get();
        // Any other supplier type here makes the cast throw ClassCastException.
        Context context = ((ContextHolder3) this.contextProvider).getContext();
        return new PackageInfoProvider((PackageInfoSource) source, settings, context);
    }
}
