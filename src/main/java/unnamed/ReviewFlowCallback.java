/*
 * Handles the launch-review-flow info result. If the manager currently has a listener, that
 * listener completes the shared TaskCompletionSource. The event is logged whether or not a
 * listener was present, and the result bundle is not read.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ReviewFlowCallback extends ReviewCallbackBase {
    public final ReviewManager manager;
    public final ReviewLogger taskRunner;
    public final TaskCompletionSource taskSource;

    public ReviewFlowCallback(ReviewManager manager, ReviewLogger taskRunner, TaskCompletionSource taskSource) {
      super();
      this.manager = manager;
      this.taskRunner = taskRunner;
      this.taskSource = taskSource;
    }

    @Override
    public void onResult(Bundle result) {
      // The listener is read once into a local, so the null check and the call use the same
      // reference.
      ReviewCallback callback = manager.listener;
      if (callback != null) {
        callback.complete(taskSource);
      }
      taskRunner.logEvent("onGetLaunchReviewFlowInfo");
    }
}
