package unnamed;

import android.webkit.WebView;

/**
 * Represents the WebView debug setting.
 */
public final class WebDebugSettings {

  /**
   * Applies the web contents debugging setting.
   *
   * @param dataLoader the settings that tell whether debugging is enabled.
   */
  public final void enableDebugging(DebugSettings dataLoader) {
    dataLoader.getClass();

    WebView.setWebContentsDebuggingEnabled(dataLoader.isEnabled());
  }
}
