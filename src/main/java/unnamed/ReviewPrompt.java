/*
 * Prompts for an in-app store review. When the review setting is on, requestReviewFlow asks the
 * ReviewManager for review info, handleReviewInfo launches the review flow on the current
 * activity, and notifyResult passes the flow's success to the callback. It also supplies store and
 * fallback URLs and a tracking call on activation.
 */
package unnamed;

import core.kit.CoreApp;
import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;


public final class ReviewPrompt extends PromptBase {
   public static final ReviewPrompt instance = new ReviewPrompt();

   @Override
   public String getStoreUrl() {
      return "https://play.google.com/store/apps/details?id=core.writer";
   }

   @Override
   public GooglePlayTokenProvider createReviewHelper() {
      return new GooglePlayTokenProvider();
   }

   @Override
   public boolean requestReviewFlow(ResultCallback callback) {
      // false tells the caller that no flow was started; true only means the info request is
      // pending.
      if (!AppSettings.INSTANCE.isReviewEnabled()) {
         return false;
      } else {
         ReviewManager manager = ClientFactory.create(CoreApp.Companion.getInstance());
         Task request = manager.requestReviewInfo();
         request.addOnCompleteListener(info -> handleReviewInfo(manager, callback, info));
         return true;
      }
   }

   @Override
   public void onActivated() {
      super.onActivated();
      Tracker.track(CoreApp.Companion.getInstance(), "core.writer");
   }

   @Override
   public boolean isReviewSupported() {
      return AppSettings.INSTANCE.isReviewEnabled();
   }

   @Override
   public String getFallbackUrl() {
      return "https://www.google.com";
   }

   public static void handleReviewInfo(ReviewManager manager, PromptBase.ResultCallback callback, Task task) {
      // A failed info request never reaches the callback; only a ReviewException has for__4 called
      // on it.
      if (!task.isSuccessful()) {
         Exception exception = task.getException();
         ReviewException err = exception instanceof ReviewException ? (ReviewException) exception : null;
         if (err != null) {
            err.for__4();
         }
      } else {
         ParcelableAction info = (ParcelableAction) task.getResult();
         Activity activity = ActivityLifecycleTracker.INSTANCE.currentActivity();
         // With no current activity, the flow is skipped and the callback is never called.
         if (activity != null) {
            Task flow = manager.launchReviewFlow(activity, info);
            flow.addOnCompleteListener(result -> notifyResult(callback, result));
         }
      }

   }

   public static final void notifyResult(ResultCallback callback, Task task) {
      // A null callback is allowed and simply gets no result.
      if (callback != null) {
         callback.onResult(task.isSuccessful());
      }

   }
}
