/*
 * Turns on JavaScript in the given web view when it is off, then passes the view to
 * configureWebView.
 */
package unnamed;

import android.webkit.WebView;

public class WebViewSetup extends WebViewBase {
    public WebViewSetup(String url, WebView webView) {
        super(url);
        if ((webView != null) && !webView.getSettings().getJavaScriptEnabled())
            webView.getSettings().setJavaScriptEnabled(true);
        configureWebView(webView);
    }
}
