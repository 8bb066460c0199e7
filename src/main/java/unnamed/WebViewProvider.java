/*
 * Factory contract whose methods chain through their parameters: createLoader yields the Loader
 * that createBridge pairs with a WebSession from either session method, and createHandler takes
 * that Bridge. initialize receives a Context.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public interface WebViewProvider {
    void initialize(Context context);

    Loader createLoader(Configuration configuration, ProviderSettings providerSettings, ResultListener successListener, ResultListener resultListener, boolean enable);

    Bridge createBridge(Loader loader, WebSession session);

    WebSession createSession(NameVersion name, WebView webView, String contextUrl, String customReferenceData);

    WebSession createSecureSession(NameVersion name, WebView webView, String contextUrl, String customReferenceData);

    OmidAdSession createHandler(Bridge service);

    String getVersion();

    boolean isEnabled();
}
