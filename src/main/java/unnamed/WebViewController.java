/*
 * Holds a web view with optional URL and favicon callbacks, and forwards load requests to the
 * view's direct load methods. A view must be set through setWebView before any load.
 * onWebViewCreated, onStart and onStop do nothing here, so subclasses can override them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;

import core.writer.widget.web.CoreWebView;

import java.util.Map;
import kotlin.Unit;

public class WebViewController {
    public boolean enabled = true;
    public UnaryFunction<? super String, Unit> onUrlLoaded;
    public UnaryFunction<? super Bitmap, Unit> onFavicon;
    public CoreWebView webView;

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final UnaryFunction<String, Unit> getOnUrlLoaded() {
        return (UnaryFunction<String, Unit>) onUrlLoaded;
    }

    public final void setOnUrlLoaded(UnaryFunction<? super String, Unit> unaryFunction) {
        this.onUrlLoaded = unaryFunction;
    }

    public final UnaryFunction<Bitmap, Unit> getOnFavicon() {
        return (UnaryFunction<Bitmap, Unit>) onFavicon;
    }

    /**
     * Returns the stored view. When none has been set, it hands off to
     * NullChecks.throwUninitializedProperty, and both load methods go through this path.
     */
    public final CoreWebView getWebView() {
        CoreWebView coreWebView = this.webView;
        if (coreWebView != null) {
            return coreWebView;
        }
        NullChecks.throwUninitializedProperty("webView");
        return null;
    }

    public final void setWebView(CoreWebView value) {
        value.getClass();
        this.webView = value;
    }

    /**
     * Drops both callbacks and leaves the view and the enabled flag unchanged.
     */
    public final void clearCallbacks() {
        this.onUrlLoaded = null;
        this.onFavicon = null;
    }

    public void loadUrl(String url) {
        url.getClass();
        getWebView().loadUrlDirect(url);
    }

    public void loadUrlWithHeaders(String url, Map<String, String> headers) {
        url.getClass();
        // Both url and headers are null-checked before the view is touched.
        headers.getClass();
        getWebView().loadUrlWithHeadersDirect(url, headers);
    }

    public void onWebViewCreated(WebView webView) {
        webView.getClass();
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
