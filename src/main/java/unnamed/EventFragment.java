/*
 * Abstract fragment base that holds a callbacks object and a saved Bundle, and reports one outcome
 * to the ResultCallback5 that events() returns. notifySuccess and notifyFailure both pass through
 * markNotified, so only the first of these calls on an instance reaches the callback and every
 * later one is dropped.
 */
package unnamed;

import android.os.Bundle;

public abstract class EventFragment extends LifecycleActionFragment implements StateReceiver {
  public AuthAwareError callbacks;
  public Bundle savedState;
  public volatile boolean notified;

  /**
   * When mask has the 2 bit set, error is replaced by null. A non-null marker always throws
   * UnsupportedOperationException.
   */
  public static void notifyFailure$default(EventFragment fragment, String original, Throwable error, int mask, Object marker) {
    if (marker == null) {
      fragment.notifyFailure(original, (mask & 2) != 0 ? null : error);
      return;
    }
    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: notifyFailure");
  }

  public Bundle getSavedState() {
    return this.savedState;
  }

  @Override
  public void setSavedState(Bundle value) {
    this.savedState = value;
  }

  public AuthAwareError getCallbacks() {
    return this.callbacks;
  }

  @Override
  public void setCallbacks(AuthAwareError value) {
    this.callbacks = value;
  }

  public final void notifySuccess(Object result) {
    // A null result throws NullPointerException here, before the notified flag is touched.
    result.getClass();
    if (this.markNotified()) {
      ResultCallback5 callback = this.events().get(ResultCallback5.class);
      if (callback != null) {
        callback.onResult(result);
      }
    }

  }

  public final void notifyFailure(String original, Throwable error) {
    original.getClass();
    if (this.markNotified()) {
      ResultCallback5 callback = this.events().get(ResultCallback5.class);
      if (callback != null) {
        callback.onError(original, error);
      }
    }

  }

  /**
   * Synchronized test-and-set on notified: it returns true for the first caller only and false for
   * every later caller.
   */
  private synchronized boolean markNotified() {
    if (this.notified) {
      return false;
    }
    this.notified = true;
    return true;
  }
}
