/*
 * Receives analytics events as bundles, pulls out the event name and its parameter bundle, and
 * hands them to one of two settable listeners. Events whose params carry "clx" under "_o" go to
 * the ads listener, and all others go to the default one. Events without extras or without a name
 * are dropped, and a listener that was never set turns dispatch into a no-op.
 */
package unnamed;

import android.os.Bundle;

import java.util.Locale;

public class AnalyticsListener implements AnalyticsApi.EventListener2 {
  public ResultListener adsListener;
  public ResultListener defaultListener;

  public void setDefaultListener(ResultListener resultListener) {
    this.defaultListener = resultListener;
  }

  public void setAdsListener(ResultListener resultListener) {
    this.adsListener = resultListener;
  }

  @Override
  public void onEvent(int origin, Bundle extras) {
    LogHolder.getLogger().log(
            String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", origin, extras));
    if (extras != null) {
      String name = extras.getString("name");
      if (name != null) {
        Bundle eventParams = extras.getBundle("params");
        if (eventParams == null) {
          // Missing params become an empty bundle, so logEvent can read the origin key without a
          // null check.
          eventParams = new Bundle();
        }
        logEvent(name, eventParams);
      }
    }
  }

  public final void logEvent(String eventName, Bundle eventParams) {
    String eventOrigin = eventParams.getString("_o");
    ResultListener resultListener;
    if ("clx".equals(eventOrigin)) {
      resultListener = this.adsListener;
    }
    else {
      resultListener = this.defaultListener;
    }
    dispatchEvent(resultListener, eventName, eventParams);
  }

  public static void dispatchEvent(ResultListener resultListener, String name, Bundle params) {
    if (resultListener == null) {
      return;
    }
    resultListener.onResult(name, params);
  }
}
