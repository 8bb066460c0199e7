/*
 * Adapts a WebViewProviderFactoryBoundaryInterface to zp9 by forwarding each call to the stored
 * delegate. The objects the delegate returns for a WebView, the statics and the converter are
 * passed with their target boundary interface class to mm0.for__4 before being returned. The
 * supported feature names come back as the delegate's own array.
 */
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class WebViewProviderAdapter implements zp9 {
    /**
     * Set once in the constructor; every method reads it.
     */
    public final WebViewProviderFactoryBoundaryInterface delegate;

    public WebViewProviderAdapter(WebViewProviderFactoryBoundaryInterface webViewProviderFactoryBoundaryInterface) {
        this.delegate = webViewProviderFactoryBoundaryInterface;
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return mm0.for__4(WebViewProviderBoundaryInterface.class, delegate.createWebView(webView));
    }

    @Override
    public String[] for__4() {
        return delegate.getSupportedFeatures();
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return mm0.for__4(StaticsBoundaryInterface.class, delegate.getStatics());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return mm0.for__4(WebkitToCompatConverterBoundaryInterface.class, delegate.getWebkitToCompatConverter());
    }
}
