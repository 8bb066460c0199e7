/*
 * Adapts the WebView support-library profile store boundary to ProfileStore, and getInstance
 * lazily creates one static wrapper around the provider factory's store. Every method first checks
 * the PROFILES feature and throws the exception from unsupportedOperation when it is missing.
 * Profiles are returned as BoundaryProfile wrappers around handlers cast to
 * ProfileBoundaryInterface.
 */
package unnamed;

import androidx.webkit.ProfileStore;

import java.lang.reflect.InvocationHandler;
import java.util.List;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;

public class WebViewProfileStore implements ProfileStore {
    public static ProfileStore sInstance;
    public final ProfileStoreBoundaryInterface mBoundaryInterface;

    public WebViewProfileStore(ProfileStoreBoundaryInterface boundaryInterface) {
        this.mBoundaryInterface = boundaryInterface;
    }

    public static ProfileStore getInstance() {
        if (sInstance == null) {
            // Created on the first call and reused afterwards; the provider factory is consulted
            // only then.
            sInstance = new WebViewProfileStore(WebViewProviderLoader.getProviderFactoryHolder().getProfileStore());
        }
        return sInstance;
    }

    @Override
    public boolean deleteProfile(String name) {
        if (WebViewFeatureFlags.PROFILES.isSupported()) {
            return this.mBoundaryInterface.deleteProfile(name);
        }
        throw WebViewFeatureFlags.unsupportedOperation();
    }

    @Override
    public List<String> getAllProfileNames() {
        if (WebViewFeatureFlags.PROFILES.isSupported()) {
            return this.mBoundaryInterface.getAllProfileNames();
        }
        throw WebViewFeatureFlags.unsupportedOperation();
    }

    @Override
    public WebProfile getOrCreateProfile(String name) {
        if (WebViewFeatureFlags.PROFILES.isSupported()) {
            return new BoundaryProfile(BoundaryProxies.cast(ProfileBoundaryInterface.class, this.mBoundaryInterface.getOrCreateProfile(name)));
        }
        throw WebViewFeatureFlags.unsupportedOperation();
    }

    @Override
    public WebProfile getProfile(String name) {
        if (WebViewFeatureFlags.PROFILES.isSupported()) {
            InvocationHandler profileInstance = this.mBoundaryInterface.getProfile(name);
            // A null handler means no profile by that name exists, so null is returned instead of
            // a wrapper; getOrCreateProfile has no such check.
            if (profileInstance != null) {
                return new BoundaryProfile(BoundaryProxies.cast(ProfileBoundaryInterface.class, profileInstance));
            }
            return null;
        }
        throw WebViewFeatureFlags.unsupportedOperation();
    }
}
