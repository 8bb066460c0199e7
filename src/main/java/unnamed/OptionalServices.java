/*
 * Capability whose five optional services all default to null, so implementers override only the
 * ones they provide and callers must handle null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface OptionalServices extends Capability {
    @Nullable
    default ErrorReporter2 getOptionalHeader() {
        return null;
    }

    @Nullable
    default ProxyIntentFactory getOptionalFooter() {
        return null;
    }

    @Nullable
    default AppBridge getOptionalBanner() {
        return null;
    }

    @Nullable
    default FragmentHook getOptionalOverlay() {
        return null;
    }

    @Nullable
    default FlagSource getOptionalToolbar() {
        return null;
    }
}
