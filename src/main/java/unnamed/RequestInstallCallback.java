/*
 * Completes a pending task when the update service answers an install request. The base class
 * handles the bundle first. A non-zero error code then fails the task with an InstallException.
 * Otherwise the task's result is built from the client, bundle and package name.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.install.InstallException;

/** Dispatches installation success/error callbacks. */
public final class RequestInstallCallback extends UpdateServiceCallback {

  public final UpdateServiceClient manager;
  public final String packageName;

  public RequestInstallCallback(UpdateServiceClient manager, TaskCompletionSource taskSource, String packageName) {
    super(manager, new AppUpdateLogger("OnRequestInstallCallback"), taskSource);
    this.manager = manager;
    this.packageName = packageName;
  }

  @Override
  public final void onRequestInstall(Bundle bundle) {
    super.onRequestInstall(bundle);
    if (UpdateServiceClient.getErrorCode(bundle) != 0) {
      // The trySet calls leave an already completed task unchanged instead of throwing.
      this.taskCompletionSource.trySetException(
          new InstallException(UpdateServiceClient.getErrorCode(bundle)));
      return;
    }
    this.taskCompletionSource.trySetResult(
        UpdateServiceClient.buildResult(
            this.manager, bundle, this.packageName));
  }
}
