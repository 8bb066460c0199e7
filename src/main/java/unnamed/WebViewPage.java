/*
 * Manages a page's WebView. onInit builds a JavaScript-enabled view without file or content
 * access, attaches it, loads the base URL, injects each named resource URL and records the load
 * time. loadWithParams turns request params into a JSON object keyed by name before delegating.
 * onRelease schedules the view's destruction and clears the field. A crashed render process
 * detaches and destroys the view.
 */
package unnamed;

import android.os.Handler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class WebViewPage extends WebViewBase {
  
  public final Map<String, VerificationParams> resources;
  public final String baseUrl;
  public Long loadedAt = null;
  
  public WebView webView;
  
  public WebViewPage(String name, Map<String, VerificationParams> resources, String baseUrl) {
    super(name);
    this.resources = resources;
    this.baseUrl = baseUrl;
  }
  
  public static WebView getWebView(WebViewPage page) {
    return page.webView;
  }
  
  @Override
  public void loadWithParams(AdImpressionController ctrl, AdRequest params) {
    final JSONObject json = new JSONObject();
    
    Map<String, VerificationParams> paramMap = params.getParams();
    for (String key: paramMap.keySet()) {
      VerificationParams param = paramMap.get(key);
      // Each param is stored under its own key using its own toJson.
      JsonUtils.put(json, key, param.toJson());
    }
    
    this.loadWithParams(ctrl, params, json);
  }
  
  @Override
  public void onRelease() {
    super.onRelease();
    
    // Destroy the released view after a delay of at least two seconds
    long delay = Math.max(4000L - (loadedAt == null ? 4000L : (Clock.nanoTime() - loadedAt.longValue()) / 1000000L), 2000L);
    
    // nanoTime minus loadedAt is divided by 1,000,000 to get milliseconds. Released 1 s after
    // load, the delay is 4000 - 1000 = 3000 ms. Released 3 s after, 1000 is raised to 2000. Never
    // loaded, 0 is raised to 2000.
    new Handler().postDelayed(new Runnable() {
      // The view is captured when the Runnable is built, before the field is nulled below, so the
      // delayed destroy still holds it.
      public final WebView pendingView = WebViewPage.getWebView(WebViewPage.this);
      
      @Override
      public void run() {
        pendingView.destroy();
      }
    }, delay);
    
    this.webView = null;
  }
  
  @Override
  public void onInit() {
    super.onInit();
    this.createWebView();
  }
  
  public void createWebView() {
    WebView webView = new WebView(AppHolder.getInstance().getContext());
    this.webView = webView;
    
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setAllowContentAccess(false);
    webView.getSettings().setAllowFileAccess(false);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean onRenderProcessGone(final WebView view, final RenderProcessGoneDetail detail) {
        detail.toString();
        Objects.toString(view);
        
        // Detaches only when the crashed view is still the current one. The view is destroyed
        // either way, and returning true marks the crash as handled.
        if (WebViewPage.this.getWebView() == view) {
          WebViewPage.this.attachWebView(null);
        }
        
        view.destroy();
        
        return true;
      }
    });
    attachWebView(webView);
    
    WebViewBridge.getInstance().loadUrl(webView, this.baseUrl);
    for (String name: resources.keySet()) {
      VerificationParams resource = resources.get(name);
      String url = resource.getUrl().toExternalForm();
      WebViewBridge.getInstance().injectResource(webView, url, name);
    }
    
    // Recorded last, in nanoseconds; onRelease uses it to size the destroy delay.
    this.loadedAt = Clock.nanoTime();
  }
}
