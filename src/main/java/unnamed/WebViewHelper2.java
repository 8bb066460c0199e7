/*
 * Static pass-throughs to WebView that return the looper of a given WebView and WebView's class
 * loader.
 */
package unnamed;

import android.os.Looper;
import android.webkit.WebView;

public class WebViewHelper2 {
    public static Looper getWebViewLooper(WebView webView) {
        return webView.getWebViewLooper();
    }

    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }
}
