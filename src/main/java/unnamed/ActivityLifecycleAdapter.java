/*
 * Base Router that also receives activity lifecycle events from ActivityTracker. It leaves
 * onResumed and setColorMask empty and reports shouldTrack as false. Created, paused and stopped
 * go to the interface defaults, so subclasses override only the events they need.
 */
package unnamed;

import android.app.Activity;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ActivityLifecycleAdapter extends Router implements ActivityTracker.LifecycleListener {
   /**
    * Synthetic constructor form that only delegates to the no-argument constructor.
    */
   public ActivityLifecycleAdapter(DefaultConstructorMarker marker) {
      this();
   }

   public void setColorMask(ActivityColorMaskMode colorMode) {
   }

   public boolean shouldTrack() {
      return false;
   }

   @Override
   public void onCreated(Activity activity) {
      ActivityTracker.LifecycleListener.super.onCreated(activity);
   }

   @Override
   public void onResumed(Activity activity) {
   }

   @Override
   public void onPaused(Activity activity) {
      ActivityTracker.LifecycleListener.super.onPaused(activity);
   }

   @Override
   public void onStopped(Activity activity) {
      ActivityTracker.LifecycleListener.super.onStopped(activity);
   }

   public ActivityLifecycleAdapter() {
   }
}
