/*
 * Configures an Android WebView when the controller creates it, and relays the view's events back
 * to the controller. onWebViewCreated applies fixed settings plus the javaScriptEnabled and
 * cacheEnabled flags, then attaches the single PageClient and ChromeClient instances. Those
 * clients forward progress, favicons, visited URLs and load errors to the controller's WebView and
 * callbacks. The two flags take effect only if set before onWebViewCreated runs, while
 * sslErrorsAllowed is read on each SSL error. onStop tears the view down when the controller is
 * enabled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import kotlin.Result;
import kotlin.Unit;

public final class WebViewConfigurator extends WebViewController
{
    public final boolean getSslErrorsAllowed() {
        return this.sslErrorsAllowed;
    }
    
    /**
     * When true, PageClient answers every SSL error with handler.proceed(); when false, the
     * default WebViewClient handling decides.
     */
    public boolean sslErrorsAllowed = false;
    
    public boolean javaScriptEnabled = true;
    
    /**
     * Defaults to false, in which case the cache mode is left at WebView's default.
     */
    public boolean cacheEnabled;
    
    public final PageClient webViewClient = new PageClient();
    
    public final ChromeClient chromeClient = new ChromeClient();
    
    @Override
    public void onStop() {
        super.onStop();
        // After destroyWebView the WebView must not be used again, so this runs only while the
        // controller is enabled.
        if (this.isEnabled()) {
            this.destroyWebView();
        }
    }
    
    @Override
    public void onWebViewCreated(final WebView webView) {
        super.onWebViewCreated(webView);
        final WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        if (this.cacheEnabled) {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setDefaultTextEncodingName("utf-8");
        // HTTPS pages will not load HTTP subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setJavaScriptEnabled(this.javaScriptEnabled);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Together with overview mode, this lays pages out at their viewport width and zooms them
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(this.webViewClient);
        webView.setWebChromeClient(this.chromeClient);
    }
    
    public final void destroyWebView() {
        // Loading is stopped and JavaScript turned off before history and child views are cleared,
        // and destroy() comes last because the view cannot be used after it.
        this.getWebView().stopLoading();
        this.getWebView().getSettings().setJavaScriptEnabled(false);
        this.getWebView().clearHistory();
        this.getWebView().clearView();
        this.getWebView().removeAllViews();
        this.getWebView().destroy();
    }
    
    public final class ChromeClient extends WebChromeClient
    {
        @Override
        public void onProgressChanged(final WebView webView, final int n) {
            super.onProgressChanged(webView, n);
            // Forwards the 0 to 100 load progress to the controller's WebView.
            WebViewConfigurator.this.getWebView().notifyProgress(n);
        }
        
        @Override
        public void onReceivedIcon(final WebView webView, final Bitmap bitmap) {
            super.onReceivedIcon(webView, bitmap);
            final UnaryFunction<Bitmap, Unit> getOnFavicon = WebViewConfigurator.this.getOnFavicon();
            if (getOnFavicon != null) {
                getOnFavicon.invoke(bitmap);
            }
        }
    }
    
    public final class PageClient extends WebViewClient
    {
        @Override
        public void onPageFinished(final WebView webView, final String s) {
            super.onPageFinished(webView, s);
        }
        
        @Override
        public void doUpdateVisitedHistory(final WebView view, final String value, final boolean b) {
            // On each history update the new URL goes to onUrlLoaded if one is set; super runs
            // afterwards whether or not the callback threw.
            final UnaryFunction<String, Unit> getOnUrlLoaded = WebViewConfigurator.this.getOnUrlLoaded();
            if (getOnUrlLoaded != null) {
                final MainThreadPoster instance = MainThreadPoster.INSTANCE;
                Object result;
                try {
                    getOnUrlLoaded.invoke(value);
                    result = Unit.INSTANCE;
                }
                catch (Throwable e) {
                    // The callback's failure is kept as the result and dropped, so the history
                    // update goes on.
                    result = kotlin.ResultKt.createFailure(e);
                }
            }
            super.doUpdateVisitedHistory(view, value, b);
        }
        
        @Override
        public void onReceivedHttpError(final WebView webView, final WebResourceRequest webResourceRequest, final WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }
        
        @Override
        public void onReceivedError(final WebView webView, final WebResourceRequest webResourceRequest, final WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // Only these load errors call notifyError; HTTP error responses in onReceivedHttpError
            // reach just the default handler.
            WebViewConfigurator.this.getWebView().notifyError();
        }
        
        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError sslError) {
            if (WebViewConfigurator.this.getSslErrorsAllowed()) {
                handler.proceed();
            }
            else {
                super.onReceivedSslError(view, handler, sslError);
            }
        }
        
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String s) {
            // Both overloads return the default answer, so the WebView itself carries out every
            // navigation.
            return super.shouldOverrideUrlLoading(view, s);
        }
        
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest webResourceRequest) {
            return super.shouldOverrideUrlLoading(view, webResourceRequest);
        }
    }
}
