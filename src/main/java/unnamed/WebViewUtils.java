/*
 * Static pass-throughs to the WebView APIs for the active WebView package and for a view's current
 * client.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewUtils {

 public static PackageInfo getWebViewPackage() {
  return WebView.getCurrentWebViewPackage();
 }

 public static WebViewClient getWebViewClient(final WebView webView) {
  return webView.getWebViewClient();
 }
}
