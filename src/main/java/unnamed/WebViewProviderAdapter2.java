/*
 * Thin adapter that forwards WebView calls to a provider boundary interface and returns its
 * results unchanged. Only message listeners need conversion: the app-side listener is wrapped in a
 * MessageListenerAdapter. It is then turned into an invocation handler before crossing the
 * boundary.
 */
package unnamed;

import android.webkit.WebViewClient;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class WebViewProviderAdapter2 {
    public final WebViewProviderBoundaryInterface provider;

    public WebViewProviderAdapter2(WebViewProviderBoundaryInterface provider) {
        this.provider = provider;
    }

    public void addMessageListener(String jsObjectName, String[] allowedOriginRules, WebMessaging.MessageListener listener) {
        // The listener is not passed directly; the provider receives an invocation handler built
        // around the adapter.
        this.provider.addWebMessageListener(jsObjectName, allowedOriginRules, InterfaceProxy.createInvocationHandler(new MessageListenerAdapter(listener)));
    }

    public WebViewClient getWebViewClient() {
        return this.provider.getWebViewClient();
    }

    public void removeMessageListener(String jsObjectName) {
        // Listeners are removed by the same JavaScript object name used when they were added.
        this.provider.removeWebMessageListener(jsObjectName);
    }

    public void setAudioMuted(boolean muted) {
        this.provider.setAudioMuted(muted);
    }
}
