/*
 * Tracks whether the app's process is in the foreground through activity lifecycle callbacks
 * registered on the Application. Starting any activity marks the process foreground. Stopping one
 * re-checks the process importance through ActivityManager.getMyMemoryState, since other
 * activities may still be visible. Changes go to the overridable notifyForegroundChanged hook and
 * an optional listener, but only between startTracking and stopTracking.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
   
   public boolean tracking = false;
   
   public boolean foreground = false;
   
   public ForegroundListener listener = null;
   
   public void notifyForegroundChanged(boolean foreground) {
   }
   
   public boolean shouldForceForeground() {
      return false;
   }
   
   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
   }
   
   @Override
   public void onActivityDestroyed(Activity activity) {
   }
   
   @Override
   public void onActivityPaused(Activity activity) {
   }
   
   @Override
   public void onActivityResumed(Activity activity) {
   }
   
   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }
   
   @Override
   public void onActivityStarted(Activity activity) {
      this.setForeground(true);
   }
   
   /**
    * Stopping one activity does not prove the app left the foreground, so the state is recomputed
    * instead of set to false.
    */
   @Override
   public void onActivityStopped(Activity activity) {
      this.setForeground(this.checkForeground());
   }
   
   /**
    * Foreground when the process importance equals IMPORTANCE_FOREGROUND, or when a subclass
    * forces it through shouldForceForeground.
    */
   public final boolean checkForeground() {
      return this.getProcessInfo().importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || this.shouldForceForeground();
   }
   
   public boolean isForeground() {
      return this.foreground;
   }
   
   /**
    * Assigns the state directly rather than through setForeground, so the hook fires even when the
    * value is unchanged, and the listener is not called.
    */
   public void startTracking() {
      this.tracking = true;
      this.notifyForegroundChanged(this.foreground = this.checkForeground());
   }
   
   /**
    * Also drops the listener, so after a later startTracking the listener must be set again to get
    * callbacks.
    */
   public void stopTracking() {
      this.tracking = false;
      this.listener = null;
   }
   
   public ActivityManager.RunningAppProcessInfo getProcessInfo() {
      ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
      ActivityManager.getMyMemoryState(processInfo);
      return processInfo;
   }
   
   public void register(Context context) {
      // Only an Application context registers the callbacks; any other context is ignored without
      // error.
      Object contextApp = context instanceof Application ? context : null;
      if(contextApp != null) {
         ((Application)contextApp).registerActivityLifecycleCallbacks(((Application.ActivityLifecycleCallbacks)this));
      }
   }
   
   /**
    * An unchanged value does nothing. A change is stored even while tracking is off, but the hook
    * and the listener hear of it only while tracking is on.
    */
   public final void setForeground(boolean foreground) {
      if(this.foreground != foreground) {
         this.foreground = foreground;
         if(this.tracking) {
            this.notifyForegroundChanged(foreground);
            ForegroundListener listener = this.listener;
            if(listener != null) {
               listener.onForegroundChanged(foreground);
            }
         }
      }
   }
   
   public void setListener(ForegroundListener listener_) {
      this.listener = listener_;
   }
   
   public interface ForegroundListener {
      
      void onForegroundChanged(boolean inForeground);
   }
}
