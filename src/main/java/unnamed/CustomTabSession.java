package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Every service call passes the callback. The session ID may be null; it is then left out of all
 * bundles.
 */
public final class CustomTabSession {
  public final CustomTabsService service;
  public final CustomTabsCallback callback;
  public final ComponentName componentName;
  public final PendingIntent sessionId;

  // Guards the calls made to the service by sendCommand.
  public final Object lock = new Object();

  public CustomTabSession(
      CustomTabsService service,
      CustomTabsCallback callback,
      ComponentName componentName,
      PendingIntent sessionId) {
    this.service = service;
    this.callback = callback;
    this.componentName = componentName;
    this.sessionId = sessionId;
  }

  /** Calls {@link #launchUrl} without a referrer and with an empty bundle. */
  public boolean mayLaunchUrl(Uri uri) {
    return launchUrl(uri, null, new Bundle());
  }

  /** Returns the binder of the callback. */
  public IBinder getBinder() {
    return callback.asBinder();
  }

  /**
   * Passes the URL to the service. When a referrer or a session ID is present, they are added to
   * {@code session} and sent along with it.
   *
   * @return the result of the service, or {@code false} on a remote error.
   */
  public boolean launchUrl(Uri url, Uri referrerUrl, Bundle session) {
    try {
      Bundle referrerBundle = buildOriginBundle(referrerUrl);
      if (referrerBundle != null) {
        // The caller's bundle is changed in place; keys it shares with the origin bundle are
        // overwritten.
        session.putAll(referrerBundle);
        return service.launchUrlWithExtras(callback, url, session);
      }
      // Reached only when there is neither a referrer nor a session ID.
      return service.launchUrl(callback, url);
    } catch (RemoteException ignored) {
    }

    return false;
  }

  /** Returns the component name associated with this session. */
  public ComponentName getComponentName() {
    return componentName;
  }

  public final void addSessionId(Bundle bundle) {
    PendingIntent sessionId = this.sessionId;
    if (sessionId != null) {
      bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId);
    }
  }

  /** Returns the session ID (a PendingIntent) associated with this session. */
  public PendingIntent getSessionId() {
    return sessionId;
  }

  /**
   * Extras go into a new bundle, so the caller's bundle is left unchanged; null extras give a
   * bundle holding at most the session ID.
   */
  public final Bundle copyWithSessionId(Bundle extras) {
    Bundle bundle = new Bundle();
    if (extras != null) {
      bundle.putAll(extras);
    }
    addSessionId(bundle);
    return bundle;
  }

  /**
   * Sends a command to the service.
   *
   * @return the result of the service, or -2 on a remote error.
   */
  public int sendCommand(String command, Bundle args) {
    Bundle bundle = copyWithSessionId(args);
    synchronized (lock) {
      try {
        return service.sendCommand(callback, command, bundle);
      } catch (RemoteException ignored) {
      }
    }
    return -2;
  }

  /**
   * Returns null instead of an empty bundle so launchUrl can pick the call without extras.
   */
  public final Bundle buildOriginBundle(Uri referrer) {
    Bundle origin = new Bundle();
    if (referrer != null) {
      origin.putParcelable("target_origin", referrer);
    }
    if (sessionId != null) {
      addSessionId(origin);
    }
    if (origin.isEmpty()) {
      return null;
    }
    return origin;
  }
}
