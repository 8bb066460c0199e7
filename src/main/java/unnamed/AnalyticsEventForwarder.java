/*
 * Drops events with a null origin or a name that EventNames.isValidName rejects; the rest are
 * repacked as name, timestamp and params and dispatched through the delegate's client.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.Objects;

/** Forwards measurement events with a valid name to an {@link EventSink}. */
public final class AnalyticsEventForwarder implements AppMeasurementSdk.OnEventListener {

  public final EventSink delegate;

  public AnalyticsEventForwarder(EventSink delegate) {
    // A null delegate fails here with NullPointerException, not when the first event arrives.
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void onEvent(String origin, String name, Bundle params, long timestamp) {
    if (origin == null || !EventNames.isValidName(name)) {
      return;
    }

    Bundle event = new Bundle();
    event.putString("name", name);
    event.putLong("timestampInMillis", timestamp);
    event.putBundle("params", params);
    delegate.getClient().dispatch(3, event);
  }
}
