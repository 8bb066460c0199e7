/*
 * Tracks activity lifecycle callbacks and app visibility and notifies two listener sets.
 * currentState records the latest activity callback, and only resume and pause are forwarded to
 * state listeners. Visibility comes from a count of started activities and is dispatched either on
 * the first start and last stop or, when isDispatchDeferred is set, on process ON_START and
 * ON_STOP from ProcessLifecycleOwner. The constructor posts the process-lifecycle registration to
 * the main thread.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Tracks the activity lifecycle state and the visibility of the app and notifies registered listeners.
 */
public class ProcessLifecycleTracker implements Application.ActivityLifecycleCallbacks, androidx.lifecycle.LifecycleEventObserver {

  /**
   * Raised in onActivityStarted and lowered in onActivityStopped, with a floor of 0; the step from
   * 0 to 1 makes the app visible.
   */
  public int startedActivityCount = 0;

  public LifecycleState currentState = LifecycleState.RESUMED;

  public boolean isVisible = true;

  public boolean lifecycleStarted = true;

  /**
   * When set, visibility is dispatched on process start and stop instead of on activity start and stop.
   */
  public boolean isDispatchDeferred = false;

  public final Set<PropertyDelegate> visibilityListeners = new HashSet<>();

  public final Set<DispatchListener> stateListeners = new HashSet<>();

  public ProcessLifecycleTracker() {
    scheduleRegistration();
  }

  public final void scheduleRegistration() {
    // ProcessLifecycleOwner's lifecycle must be observed from the main thread, so the registration
    // is posted there rather than run in the constructor.
    MainThreadRunner.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        runRegisterObserver(ProcessLifecycleTracker.this);
      }
    });
  }

  public static void runRegisterObserver(ProcessLifecycleTracker tracker) {
    tracker.registerWithLifecycle();
  }

  public final void registerWithLifecycle() {
    androidx.lifecycle.ProcessLifecycleOwner.get()
        .getLifecycle()
        .addObserver(this);
  }

  public void dispatchStateChange(LifecycleState lifecycleState) {
    Set<DispatchListener> trackersSet;
    synchronized (this) {
      // Copying under the lock lets listeners be called outside it, so a listener may add or
      // remove listeners while being notified.
      trackersSet = new HashSet<>(stateListeners);
    }

    for (DispatchListener stateTracker : trackersSet) {
      stateTracker.dispatch(lifecycleState);
    }
  }

  public void dispatchVisibility() {
    Set<PropertyDelegate> visibilityListnersCopy;
    boolean visibilityLocal;
    synchronized (this) {
      visibilityListnersCopy = new HashSet<>(visibilityListeners);
      // isVisible is read in the same lock as the copy, so every listener in one call gets the
      // same value.
      visibilityLocal = isVisible;
    }
    for (PropertyDelegate visibilityListener : visibilityListnersCopy) {
      visibilityListener.onVisibilityChanged(visibilityLocal);
    }
  }

  @Override
  public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    // Process start and stop dispatch visibility only when isDispatchDeferred is set; otherwise
    // they just record lifecycleStarted.
    switch (event) {
      case ON_STOP:
        lifecycleStarted = false;
        if (isDispatchDeferred) {
          dispatchVisibility();
        }
        break;
      case ON_START:
        lifecycleStarted = true;
        if (isDispatchDeferred) {
          dispatchVisibility();
          return;
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // Created, save-state and destroyed events only update currentState; only resumed and paused
    // notify state listeners.
    currentState = LifecycleState.CREATED;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentState = LifecycleState.RESUMED;
    dispatchStateChange(currentState);
  }

  @Override
  public void onActivityPaused(Activity activity) {
    currentState = LifecycleState.PAUSED;
    dispatchStateChange(currentState);
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    currentState = LifecycleState.SAVE_INSTANCE_STATE;
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    currentState = LifecycleState.DESTROYED;
  }

  @Override
  public void onActivityStarted(Activity activity) {
    currentState = LifecycleState.STARTED;
    // Example: at count 0 the first start sets visible and dispatches unless deferred, and a
    // second activity starting at count 1 only raises the count.
    if (startedActivityCount == 0) {
      isVisible = true;
      if (!isDispatchDeferred) {
        dispatchVisibility();
      }
    }
    startedActivityCount++;
  }

  @Override
  public void onActivityStopped(Activity activity) {
    currentState = LifecycleState.STOPPED;
    startedActivityCount--;
    // Extra stops reset the count to 0 instead of going negative; for example, going from 1 to 0
    // hides the app and dispatches unless deferred.
    if (startedActivityCount <= 0) {
      startedActivityCount = 0;
      isVisible = false;
    } else {
      return;
    }
    if (isDispatchDeferred) {
      return;
    }
    dispatchVisibility();
  }
}
