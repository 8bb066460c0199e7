/*
 * Holds a CoreWebView, an enabled flag and two optional callbacks, one taking a String and one a
 * Bitmap, and forwards URL loads to the web view. onStart, onStop and attachWebView do nothing
 * here. setWebView must come before either loadUrl, since both dereference the stored view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;

import core.writer.widget.web.CoreWebView;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A controller for interacting with a web page within a web view.
 */
public class WebPageController {

    public CoreWebView webView;
    public boolean enabled = true;

    /**
     * The wildcard types accept callbacks taking any supertype of String or Bitmap.
     */
    public Function1<? super String, Unit> stringCallback = null;
    public Function1<? super Bitmap, Unit> bitmapCallback = null;

    public void onStart() { }
    public void onStop() { }

    public final boolean isEnabled() { return enabled; }
    public final void setEnabled(boolean enabled) { this.enabled = enabled; }

    /**
     * The unchecked cast is sound for callers that only invoke the function with a String, since
     * the stored function accepts any supertype of String.
     */
    @SuppressWarnings("unchecked")
    public final Function1<String, Unit> getStringCallback() {
        return (Function1<String, Unit>) stringCallback;
    }

    public final void setStringCallback(final Function1<? super String, Unit> stringCallback) {
        this.stringCallback = stringCallback;
    }

    @SuppressWarnings("unchecked")
    public final Function1<Bitmap, Unit> getBitmapCallback() {
        return (Function1<Bitmap, Unit>) bitmapCallback;
    }

    public final CoreWebView getWebView() {
        return webView;
    }

    public final void setWebView(final CoreWebView webView) {
        this.webView = webView;
    }

    // Hook for subclasses; does nothing by default.
    public void attachWebView(final WebView webView) {
    }

    /**
     * Returns both callbacks to null, the same state as a newly created controller.
     */
    public final void clearCallbacks() {
        this.stringCallback = null;
        this.bitmapCallback = null;
    }

    /**
     * With no web view set, this throws NullPointerException.
     */
    public void loadUrl(final String url) {
        getWebView().loadUrlDirect(url);
    }

    /**
     * The extra headers map is handed on to the web view's header-aware load method.
     */
    public void loadUrl(final String url, final Map<String, String> extraHeaders) {
        getWebView().loadUrlWithHeadersDirect(url, extraHeaders);
    }
}
