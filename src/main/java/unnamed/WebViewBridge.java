/*
 * Hosts a WebView that loads a set of named scripts against a base URL and answers bridge messages
 * with the values of the scripts named in them. start creates the WebView, registers it and its
 * scripts, and records the load time. destroy shuts down the base bridge and schedules the
 * WebView's destruction after a delay derived from that time. Both methods share the webView and
 * lastLoadTime fields.
 */
package unnamed;

import android.os.Handler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Web view bridge
 */
public class WebViewBridge extends WebViewBase {
    public final String baseUrl;
    public final Map<String, ScriptSource> scripts;
    public Long lastLoadTime = null;
    public WebView webView;

    public WebViewBridge(
            String hostname,
            final Map<String, ScriptSource> scripts,
            String baseUrl
    ) {
        super(hostname);
        this.scripts = scripts;
        this.baseUrl = baseUrl;


    }

    public static WebView webViewOf(WebViewBridge bridge) {
        return bridge.webView;
    }

    @Override
    public void handleMessage(AdViewRecord adView, BridgeMessage message) {
        final JSONObject responseData = new JSONObject();
        final Map<String, ScriptSource> scripts = message.getScripts();
        // Each script named in the message adds one entry to the response, mapping its key to the
        // script's value.
        for (String key : scripts.keySet()) {
            JsonUtils.put(responseData, key, scripts.get(key).getValue());
        }
        respond(adView, message, responseData);
    }

    @Override
    public void destroy() {
        super.destroy();

        // keep the web view for about 4 s after loading, but at least 2 s from now
        long delay = 4000L - (lastLoadTime == null ? 4000L : (Clock6.nowNanos() - lastLoadTime) / 1000000L);
        // Example: loaded 1500 ms ago gives 4000 - 1500 = 2500 ms; loaded 3000 ms ago gives 1000,
        // raised to 2000; no load time gives 0, raised to 2000.
        if (delay < 2000L) {
            delay = 2000L;
        }
        new Handler().postDelayed(new Runnable() {
            // Captures the current WebView when the runnable is built, before the field is cleared
            // below.
            private final WebView webViewRef = WebViewBridge.webViewOf(WebViewBridge.this);

            @Override
            public void run() {
                webViewRef.destroy();
            }
        }, delay);

        webView = null;
    }

    @Override
    public void start() {
        super.start();
        createWebView();
    }

    public void createWebView() {
        webView = new WebView(AppHolder.get().context());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.setWebViewClient(new WebViewClient() {
            // Returning true tells the system the app has handled the renderer's loss; the view is
            // detached if it is still the current one, then destroyed.
            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {

                detail.toString();
                Objects.toString(view);
                if (currentWebView() == view) {
                    attachWebView((WebView) null);
                }
                view.destroy();
                return true;
            }
        });
        attachWebView(webView);


        WebBridges.instance().setBaseUrl(webView, baseUrl);

        for (String key : scripts.keySet()) {
            ScriptSource script = scripts.get(key);
            WebBridges.instance().addScript(webView, script.getUrl().toExternalForm(), key);
        }
        // Nanosecond timestamp that destroy uses to compute its delay.
        lastLoadTime = Clock6.nowNanos();
    }
}
