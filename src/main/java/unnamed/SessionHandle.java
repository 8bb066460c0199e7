package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

/** Client's interface to interact with a connected session. */
public final class SessionHandle {

  /**
   * Serializes sendCommand calls to the service.
   */
  public final Object lock = new Object();

  public final SessionService service;
  public final SessionCallback callback;
  public final ComponentName componentName;
  public final PendingIntent pendingIntent;

  public SessionHandle(
      SessionService service,
      SessionCallback callback,
      ComponentName componentName,
      PendingIntent pendingIntent) {
    this.service = service;
    this.callback = callback;
    this.componentName = componentName;
    this.pendingIntent = pendingIntent;
  }

  public boolean mayLaunchUrl(Uri url) {
    // An empty bundle is passed, so any extras go into a fresh bundle.
    return mayLaunchUrlInternal(url, null, new Bundle());
  }

  /** Returns the Binder object associated with this session. */
  public IBinder getBinder() {
    return callback.asBinder();
  }

  /**
   * Passes the URL to the service, with extras when a referrer or session id is present.
   *
   * @param url the URL.
   * @param referrer the origin to add to the extras, or {@code null}.
   * @param otherLikelyBundles bundle that receives the extras.
   * @return Whether the call was successful.
   */
  public boolean mayLaunchUrlInternal(
      Uri url, Uri referrer, Bundle otherLikelyBundles) {
    try {
      // Null means there is neither a referrer nor a session id, and the plain call is used.
      Bundle extras = buildExtras(referrer);
      if (extras != null) {
        // The extras are merged into the caller's bundle, which is modified in place.
        otherLikelyBundles.putAll(extras);
        return service.mayLaunchUrlWithExtras(
            callback, url, otherLikelyBundles);
      } else {
        return service.mayLaunchUrl(callback, url);
      }
    } catch (RemoteException e) {
      // A remote failure is reported as false rather than thrown.
      return false;
    }
  }

  /**
   * Object that identifies the service this sessions is bound to.
   */
  public ComponentName getComponentName() {
    return componentName;
  }

  public final Bundle buildExtras(Uri referrer) {
    Bundle extras = new Bundle();
    if (referrer != null) {
      extras.putParcelable("target_origin", referrer);
    }
    if (pendingIntent != null) {
      putSessionId(extras);
    }
    // Null is returned instead of an empty bundle so callers can choose the call without extras.
    if (extras.isEmpty()) {
      return null;
    }

    return extras;
  }

  public final void putSessionId(Bundle bundle) {
    // Copied to a local before the null check.
    PendingIntent pendingIntent = this.pendingIntent;
    if (pendingIntent != null) {
      bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent);
    }
  }

  /**
   * Gets the PendingIntent which represents this session.
   *
   * @return The PendingIntent passed in by client to identify the session, {@code null} if not set.
   */
  public PendingIntent getPendingIntent() {
    return pendingIntent;
  }

  public final Bundle withSessionId(final Bundle bundle) {
    // Copies so the caller's bundle stays unmodified. A null input yields a bundle holding only
    // the session id, or an empty one.
    final Bundle copy = new Bundle();
    if (bundle != null) {
      copy.putAll(bundle);
    }
    putSessionId(copy);
    return copy;
  }

  public int sendCommand(String command, final Bundle extras) {
    final Bundle args = withSessionId(extras);

    synchronized (lock) {
      try {
        return service.sendCommand(callback, command, args);
      } catch (RemoteException e) {
        // -2 signals a remote failure to the caller.
        return -2;
      }
    }
  }
}
