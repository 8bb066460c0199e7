/*
 * Forwards WebView provider calls to a boundary interface object. Listeners are wrapped in
 * OpenDocumentContract and passed as an invocation-handler proxy. Document-start script results
 * come back wrapped in ScriptHandlerWrapper, and the other calls pass their arguments straight
 * through.
 */
package unnamed;

import android.webkit.WebViewClient;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class WebViewProviderWrapper {
    public final WebViewProviderBoundaryInterface delegate;

    public WebViewProviderWrapper(final WebViewProviderBoundaryInterface delegate) {
        this.delegate = delegate;
    }

    public WebViewClient getWebViewClient() {
        return this.delegate.getWebViewClient();
    }

    public void addWebMessageListener(String arrayId, String[] array, final WebMessaging.Listener listener) {
        // The boundary side receives a proxy handler rather than the listener object itself.
        final OpenDocumentContract openDocumentContract = new OpenDocumentContract(listener);
        this.delegate.addWebMessageListener(arrayId, array, ProxyFactory.createInvocationHandlerFor(openDocumentContract));
    }

    public void setProfile(final String s) {
        this.delegate.setProfile(s);
    }

    public void setAudioMuted(final boolean audioMuted) {
        this.delegate.setAudioMuted(audioMuted);
    }

    public void removeWebMessageListener(final String s) {
        this.delegate.removeWebMessageListener(s);
    }

    public ScriptHandlerWrapper addDocumentStartJavaScript(final String s, final String[] array) {
        return ScriptHandlerWrapper.wrap(this.delegate.addDocumentStartJavaScript(s, array));
    }
}
