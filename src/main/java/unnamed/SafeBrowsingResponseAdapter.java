/*
 * Adapts a safe browsing response to either the platform SafeBrowsingResponse or the WebView
 * support library boundary interface. Each constructor fills one of the two fields; each getter
 * returns its field when present and otherwise converts from the other through the converter from
 * WebViewProviderLoader, caching the result. showInterstitial uses the platform call when the
 * framework supports the feature, else the boundary interface when the installed WebView does, and
 * otherwise throws the unsupported exception.
 */
package unnamed;

import android.webkit.SafeBrowsingResponse;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;

public class SafeBrowsingResponseAdapter extends SafeBrowsingResponseBase {
    public SafeBrowsingResponse frameworkResponse;
    public SafeBrowsingResponseBoundaryInterface supportResponse;

    public SafeBrowsingResponseAdapter(SafeBrowsingResponse safeBrowsingResponse) {
        this.frameworkResponse = safeBrowsingResponse;
    }

    public SafeBrowsingResponseAdapter(InvocationHandler invocationHandler) {
        // Wraps the handler in a proxy so the boundary interface methods dispatch to it.
        this.supportResponse = ProxyFactory.createProxy(SafeBrowsingResponseBoundaryInterface.class, invocationHandler);
    }

    @Override
    public void showInterstitial(boolean allowReporting) {
        FeatureFlags.Feature showInterstitial = FeatureInternal.SHOW_INTERSTITIAL;
        if (showInterstitial.isSupportedByFramework()) {
            FrameworkCompat.showInterstitial(getFrameworkResponse(), allowReporting);
        } else if (showInterstitial.isSupportedByWebView()) {
            getSupportResponse().showInterstitial(allowReporting);
        } else {
            throw FeatureInternal.getUnsupportedException();
        }
    }

    public final SafeBrowsingResponse getFrameworkResponse() {
        SafeBrowsingResponse safeBrowsingResponse = this.frameworkResponse;
        if (safeBrowsingResponse != null) {
            return safeBrowsingResponse;
        }
        // Reached only for an adapter built from a handler: unwraps the proxy's handler and
        // converts it to a platform response.
        SafeBrowsingResponse frameworkResponse = WebViewProviderLoader.getCompatConverterHolder().toFrameworkResponse(Proxy.getInvocationHandler(this.supportResponse));
        this.frameworkResponse = frameworkResponse;
        return frameworkResponse;
    }

    public final SafeBrowsingResponseBoundaryInterface getSupportResponse() {
        SafeBrowsingResponseBoundaryInterface safeBrowsingResponseBoundaryInterface = this.supportResponse;
        if (safeBrowsingResponseBoundaryInterface != null) {
            return safeBrowsingResponseBoundaryInterface;
        }
        // Reached only for an adapter built from a platform response: converts it to a handler and
        // wraps that in a new proxy.
        SafeBrowsingResponseBoundaryInterface safeBrowsingResponseBoundaryInterface2 = ProxyFactory.createProxy(SafeBrowsingResponseBoundaryInterface.class, WebViewProviderLoader.getCompatConverterHolder().toSupportResponse(this.frameworkResponse));
        this.supportResponse = safeBrowsingResponseBoundaryInterface2;
        return safeBrowsingResponseBoundaryInterface2;
    }
}
