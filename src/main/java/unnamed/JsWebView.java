/*
 * WebViewBase tied to a number key that turns on JavaScript for a non-null WebView before storing
 * it; a null view is stored as is.
 */
package unnamed;

import android.webkit.WebView;

public class JsWebView extends WebViewBase{
    public JsWebView(String mNumberKey, WebView webView) {
        super(mNumberKey);
        if(webView != null && !webView.getSettings().getJavaScriptEnabled())
            webView.getSettings().setJavaScriptEnabled(true);
        setWebView(webView);
    }
}
