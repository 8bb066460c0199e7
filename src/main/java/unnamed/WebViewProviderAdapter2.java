package unnamed;

import android.webkit.WebViewClient;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * Forwards each call unchanged to the WebView provider boundary interface.
 */
public class WebViewProviderAdapter2 {
    public final WebViewProviderBoundaryInterface provider;

    public WebViewProviderAdapter2(WebViewProviderBoundaryInterface webViewProviderBoundaryInterface) {
        this.provider = webViewProviderBoundaryInterface;
    }

    public void addMessageListener(String str, String[] strArr, WebMessaging.MessageListener listener) {
        // The listener is wrapped in an adapter, then in an invocation handler, before it crosses
        // the boundary interface.
        this.provider.addWebMessageListener(str, strArr, InterfaceProxy.createInvocationHandler(new MessageListenerAdapter(listener)));
    }

    public WebViewClient getWebViewClient() {
        return this.provider.getWebViewClient();
    }

    public void removeMessageListener(String str) {
        this.provider.removeWebMessageListener(str);
    }

    public void setAudioMuted(boolean z) {
        this.provider.setAudioMuted(z);
    }
}
