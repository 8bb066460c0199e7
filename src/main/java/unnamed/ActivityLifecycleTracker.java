/*
 * Tracks the app's activities once attach has registered it for Application lifecycle events.
 * Created activities are held as weak references in creation order, and resumed ones as string
 * keys. Each event is also forwarded to a shared ActivityCallbackDispatcher that register and
 * registerLazy fill. The reference list lets callers fetch the newest activity, finish or recreate
 * activities, and prune collected ones. The key list lets onActivityStopped tell when no activity
 * remains resumed and fire the paused item. All state is static, so every instance shares it.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ActivityLifecycleTracker extends NoOpActivityCallbacks {
   public static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();
   /**
    * Triggered from onActivityStopped when no activity is resumed, such as when the last visible
    * activity stops.
    */
   public static final LiveValueItem pausedKey = new LiveValueItem("app_paused");
   /**
    * Weak references, so this list alone does not keep an activity from being collected; the
    * oldest is first and the newest last.
    */
   public static final List<WeakReference<Activity>> activityRefs = new LinkedList<>();
   /**
    * Keys from activityKey are added on resume and removed on pause, so the list holds one key for
    * each resume not yet paused.
    */
   public static final LinkedList<String> resumedActivities = new LinkedList<>();
   public static final ActivityCallbackDispatcher cache = new ActivityCallbackDispatcher();

   /**
    * Joins the class's canonical name and hashCode, e.g. "a.b.MainActivity/4660"; getCanonicalName
    * returns null for anonymous or local classes, which gives "null/4660".
    */
   public final String activityKey(Activity activity) {
      StringBuilder builder = new StringBuilder();
      builder.append(activity.getClass().getCanonicalName());
      builder.append('/');
      builder.append(activity.hashCode());
      return builder.toString();
   }

   public final boolean hasAnyActivity() {
      return anyActivityMatches(activity -> true);
   }

   // Finishes every tracked activity the predicate accepts and drops it from the list.
   public final boolean anyActivityMatches(UnaryFunction<? super Activity, Boolean> predicate) {
      return removeMatching(activity -> {
         if (predicate.invoke(activity)) {
            activity.finish();
            return false;
         }
         return true;
      });
   }

   public final boolean forEachActivity(UnaryFunction<? super Activity, Unit> action) {
      // Runs the action on each live activity and keeps them all, so only collected references are
      // dropped.
      return removeMatching(activity -> {
         action.invoke(activity);
         return true;
      });
   }

   public final LiveValueItem getPausedKey$reference_release() {
      return pausedKey;
   }

   /**
    * Returns this so registrations can be chained.
    */
   public final ActivityLifecycleTracker register(LifecycleCallbacks callbacks) {
      cache.addItem(callbacks);
      return this;
   }

   /**
    * The provider is not called here; CompositeLifecycleCallbacks calls it again on every event.
    */
   public final ActivityLifecycleTracker registerLazy(Function0<? extends LifecycleCallbacks> provider) {
      return this.register(new CompositeLifecycleCallbacks(provider));
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle bundle) {
      super.onActivityCreated(activity, bundle);
      this.addActivity(activity);
      cache.onActivityStarted(activity);
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
      super.onActivityDestroyed(activity);
      this.removeActivity(activity);
   }

   @Override
   public void onActivityPaused(Activity activity) {
      super.onActivityPaused(activity);
      String key = this.activityKey(activity);
      // LinkedList.remove drops only the first matching key, so one pause undoes one resume.
      resumedActivities.remove(key);
      cache.onActivityPaused(activity);
   }

   @Override
   public void onActivityResumed(Activity activity) {
      super.onActivityResumed(activity);
      String key = this.activityKey(activity);
      resumedActivities.add(key);
      cache.onActivityResumed(activity);
   }

   @Override
   public void onActivityStopped(Activity activity) {
      super.onActivityStopped(activity);
      // The pause callback has already removed this activity's key, so an empty list here means no
      // activity is resumed.
      boolean resumed = this.isResumed();
      if (!resumed) {
         pausedKey.trigger();
      }

      cache.onActivityCreated(activity);
   }

   public final boolean removeActivity(Activity activity) {
      // Keeps every activity other than the given one, so that one is dropped together with any
      // collected references.
      return this.removeMatching(other -> other != activity);
   }

   // Keeps only live references whose activity passes the predicate; the rest are cleared.
   public final boolean removeMatching(UnaryFunction<? super Activity, Boolean> predicate) {
      // A null predicate keeps every live activity and only prunes collected references.
      return CollectionUtils.removeAllIfList(activityRefs, reference -> {
         Activity activity = reference.get();
         if (activity == null) {
            reference.clear();
            return false;
         }
         if (predicate != null && !predicate.invoke(activity)) {
            reference.clear();
            return false;
         }
         return true;
      });
   }

   public final void attach(Application application) {
      application.registerActivityLifecycleCallbacks(this);
   }

   public final Activity currentActivity() {
      // Looks only at the newest reference, so this is null when the list is empty or that
      // activity was collected, even if older ones are still live.
      Reference<Activity> reference = CollectionsKt.lastOrNull(activityRefs);
      Activity activity;
      if (reference != null) {
         activity = reference.get();
      } else {
         activity = null;
      }

      return activity;
   }

   public final void addActivity(Activity activity) {
      activityRefs.add(new WeakReference<>(activity));
   }

   public final boolean isResumed() {
      return !resumedActivities.isEmpty();
   }

   /**
    * Recreates every tracked live activity except the one passed in, and keeps them all in the
    * list.
    */
   public final boolean recreateAll(Activity activity) {
      return this.forEachActivity(other -> {
         if (other != activity) {
            other.recreate();
         }
         return Unit.INSTANCE;
      });
   }

   /**
    * Forwards each of the four events to whatever the provider returns at that moment, after
    * calling the interface default; the provider runs once per event.
    */
   public static final class CompositeLifecycleCallbacks implements LifecycleCallbacks {
      public final Function0<LifecycleCallbacks> provider;

      public CompositeLifecycleCallbacks(Function0<? extends LifecycleCallbacks> provider) {
         this.provider = (Function0<LifecycleCallbacks>) provider;
      }

      @Override
      public void onActivityCreated(Activity activity) {
         LifecycleCallbacks.super.onActivityCreated(activity);
         this.provider.invoke().onActivityCreated(activity);
      }

      @Override
      public void onActivityStarted(Activity activity) {
         LifecycleCallbacks.super.onActivityStarted(activity);
         this.provider.invoke().onActivityStarted(activity);
      }

      @Override
      public void onActivityResumed(Activity activity) {
         LifecycleCallbacks.super.onActivityResumed(activity);
         this.provider.invoke().onActivityResumed(activity);
      }

      @Override
      public void onActivityPaused(Activity activity) {
         LifecycleCallbacks.super.onActivityPaused(activity);
         this.provider.invoke().onActivityPaused(activity);
      }
   }

   /**
    * All four methods default to doing nothing, so implementers override only the events they
    * need.
    */
   public interface LifecycleCallbacks {
      default void onActivityCreated(Activity activity) {
      }

      default void onActivityStarted(Activity activity) {
      }

      default void onActivityResumed(Activity activity) {
      }

      default void onActivityPaused(Activity activity) {
      }
   }
}
