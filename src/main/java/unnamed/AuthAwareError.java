/*
 * A preference base class whose enabled state depends on a subclass-supplied delegate, and which
 * adds restore data to error bundles for one error kind. Two helpers are built lazily on first
 * use: an error mapper attached to this instance, and a preferences provider filled from
 * getPrefInstance(). createErrorBundle starts from the superclass bundle and only changes it when
 * the mapper classifies the throwable as AUTH_EXPIRED.
 */
package unnamed;

import android.os.Bundle;

public abstract class AuthAwareError extends BasePreference {
    public final Lazy authHandler = LazyFactory.lazy(() -> AuthAwareError.authHandler_delegate$lambda$0(this));
    public final Lazy reporter = LazyFactory.lazy(() -> AuthAwareError.reporter_delegate$lambda$1(this));

    public AuthAwareError(String key) {
        super(key);
    }

    public static BaseErrorMapper authHandler_delegate$lambda$0(AuthAwareError this$0) {
        BaseErrorMapper baseErrorMapper = new BaseErrorMapper();
        baseErrorMapper.attach(this$0);
        return baseErrorMapper;
    }

    public static PreferencesProvider reporter_delegate$lambda$1(AuthAwareError this$0) {
        PreferencesProvider preferencesProvider = new PreferencesProvider();
        preferencesProvider.setPreferences(this$0.getPrefInstance());
        return preferencesProvider;
    }

    @Override
    public final boolean computeEnabled() {
        // Enabled exactly when the subclass returns a non-null delegate.
        return getDelegate() != null;
    }

    public abstract SourceProvider getDelegate();

    public BaseErrorMapper getAuthHandler() {
        return (BaseErrorMapper) this.authHandler.getValue();
    }

    @Override
    public Bundle createErrorBundle(Throwable t) {
        Bundle bundleCreate = super.createErrorBundle(t);
        // For every other error kind the superclass bundle is returned untouched, which may be
        // null.
        if (getAuthHandler().extractError(t) != StorageErrors.AUTH_EXPIRED) {
            return bundleCreate;
        }
        // On the AUTH_EXPIRED path a bundle is always returned, created here if the superclass
        // gave none, so restoreFromError has somewhere to write.
        if (bundleCreate == null) {
            bundleCreate = new Bundle();
        }
        restoreFromError(t, bundleCreate);
        return bundleCreate;
    }
}
