/*
 * Tracks one ad session. The constructor builds a web-view bridge from the parameters and
 * registers the controller with the shared SingletonVerificationManager. start activates it and
 * pushes the scale, timeout and bindings, and finish tears it all down. The ad view is held only
 * through a ViewWeakRef, and registering a view detaches it from any other session. The started
 * and destroyed flags make start and finish run at most once, and once destroyed is set,
 * registerAdView and clearObstructions do nothing.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public class AdImpressionController extends AdSession {

  public static final Pattern ALPHANUMERIC = Pattern.compile("^[a-zA-Z0-9 ]+$");

  public ViewWeakRef adViewRef;
  public final SessionConfig config;
  public final SessionParams params;
  public final String uuid;
  public WebViewBase session;

  public final List<ProviderInfo> obstructions = new ArrayList<>();

  public boolean started = false;
  public boolean destroyed = false;
  public boolean loadedSent, impressionSent;

  public AdImpressionController(SessionConfig config, SessionParams params) {
    this.config = config;
    this.params = params;
    this.uuid = UUID.randomUUID().toString();
    // Starts with an empty weak reference, so getAdView and finish can dereference adViewRef
    // before any view is registered.
    setAdView(null);

    WebViewBase webView;
    // HTML and JAVASCRIPT types get a WebViewSetup fed with the HTML; every other type gets a
    // WebViewPage built from the base URL and the load time.
    if (params.getType() == BridgeType.HTML || params.getType() == BridgeType.JAVASCRIPT) {
      webView = new WebViewSetup(uuid, params.getHtml());
    } else {
      webView = new WebViewPage(uuid, params.getBaseUrl(), params.getLoadedAt());
    }
    this.session = webView;
    this.session.init();

    SingletonVerificationManager.getInstance().add(this);
    this.session.setConfig(config);
  }

  public View getAdView() {
    return adViewRef.get();
  }

  @Override
  public void start() {
    if (started) {
      return;
    }
    started = true;

    SingletonVerificationManager.getInstance().activate(this);
    float scale = DisplayScale.getInstance().getScale();
    getSession().setScale(scale);
    getSession().setTimeout(SessionTimeouts.getInstance().getTimeout());
    getSession().bindTo(this, params);
  }

  public final void clearOtherViewsFor(View adView) {
    Collection<AdImpressionController> sessions = SingletonVerificationManager.getInstance().getSessions();
    if (sessions == null || sessions.isEmpty()) {
      return;
    }

    for (AdImpressionController session : sessions) {
      // Compares by identity; any other session tracking the same view has its reference cleared,
      // so that view stays bound to this session alone.
      if (session != this && session.getAdView() == adView) {
        session.adViewRef.clear();
      }
    }
  }

  public List<ProviderInfo> getObstructions() {
    return obstructions;
  }

  public final void setAdView(View adView) {
    this.adViewRef = new ViewWeakRef(adView);
  }

  public final void checkImpressionOnce() {
    if (impressionSent) {
      StateErrors.fail("Impression event can only be sent once");
    }
  }

  public boolean shouldSkipTracking() {
    return false;
  }

  public void collectVisibleViews(List<ViewWeakRef> refs) {
    if (shouldSkipTracking()) {
      List<View> views = new ArrayList<>();
      for (ViewWeakRef ref : refs) {
        View v = ref.get();
        if (v != null) {
          views.add(v);
        }
      }
      throw null;
    }
  }

  public WebViewBase getSession() {
    return session;
  }

  public boolean isConfigured() {
    return this.config.new__3();
  }

  @Override
  public void finish() {
    // Obstructions are cleared before destroyed is set, since clearObstructions does nothing once
    // destroyed is true; session is nulled last, after release, so later getSession calls return
    // null.
    if (destroyed) {
      return;
    }
    this.adViewRef.clear();
    clearObstructions();
    destroyed = true;
    getSession().onDetach();
    SingletonVerificationManager.getInstance().remove(this);
    getSession().release();
    this.session = null;
  }

  public boolean isStarted() {
    return started;
  }

  /**
   * Guarded by impressionSent: the first call runs onLoaded and sets the flag, and a second call
   * reaches StateErrors.fail before onLoaded.
   */
  public void markLoaded() {
    checkImpressionOnce();
    getSession().onLoaded();
    impressionSent = true;
  }

  /**
   * Guarded by loadedSent in the same way, around onStart.
   */
  public void startSession() {
    checkLoadedOnce();
    getSession().onStart();
    loadedSent = true;
  }

  public boolean isPendingImpression() {
    return started && !destroyed;
  }

  public void clearObstructions() {
    if (destroyed) {
      return;
    }
    obstructions.clear();
  }

  public final void checkLoadedOnce() {
    if (loadedSent) {
      StateErrors.fail("Loaded event can only be sent once");
    }
  }

  public boolean isDestroyed() {
    return destroyed;
  }

  @Override
  public void registerAdView(View adView) {
    if (destroyed) {
      return;
    }

    ArgChecks.checkNotNull(adView, "AdView is null");

    // Registering the same view again returns early, so onViewRegistered and the sweep of other
    // sessions run only when the view changes.
    if (getAdView() == adView) {
      return;
    }

    setAdView(adView);
    getSession().onViewRegistered();
    clearOtherViewsFor(adView);
  }

  public String getUuid() {
    return uuid;
  }

}
