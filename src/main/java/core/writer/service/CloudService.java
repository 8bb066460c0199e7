/*
 * Runs one cloud sync per start request on the IntentService worker thread. startSync packs the
 * provider's ordinal into an intent. onHandleIntent decodes it and drops the request if the
 * configured provider has changed or its client is unavailable. Otherwise it runs the provider's
 * syncer, then broadcasts the finish, refreshes the file list and posts a result toast. A sync
 * exception is caught and passed to the provider's client through TaskRunner instead of being
 * rethrown.
 */
package core.writer.service;

import core.kit.CoreApp;
import android.app.IntentService;
import android.content.Intent;

import core.writer.R;
import core.writer.cloud.CloudBroadcast;
import core.writer.config.AppConfig;
import core.writer.config.pro.CloudProvider;
import core.writer.tracking.Tracker;
import core.writer.util.TaskRunner;
import core.writer.util.Toaster;
import core.writer.util.file.FileList;

public class CloudService extends IntentService {
  public static final String TAG = CloudService.class.getSimpleName();
  private static volatile boolean syncing;

  public static void startSync(CloudProvider provider) {
    Intent intent = new Intent(CoreApp.Companion.getContext(), CloudService.class);
    intent.putExtra(CloudProvider.class.getCanonicalName(), provider.ordinal());
    CoreApp.Companion.getContext().startService(intent);
  }

  public CloudService() {
    super(TAG);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    if (intent == null) return;
    // A missing extra falls back to ordinal 0, the first provider, so reordering CloudProvider
    // changes what queued intents mean.
    int ordinal = intent.getIntExtra(CloudProvider.class.getCanonicalName(), 0);
    final CloudProvider provider = CloudProvider.values()[ordinal];
    // check if preferred cloud provider has changed
    if (AppConfig.getInstance().getCloudProvider() != provider) return;
    if (!provider.getClient().isAvailable()) return;
    Tracker.getInstance().getLogger().log(provider.name(), "start");
    beginSync();
    Exception ex = null;
    // Catching every Exception lets endSync run after a failed sync, so each SYNC_START broadcast
    // is matched by a SYNC_FINISH.
    try {
      provider.getClient().getSyncer().sync(this);
    } catch (Exception e) {
      ex = e;
    }
    final boolean success = ex == null;
    endSync(success);
    Tracker.getInstance().getLogger().log(provider.name(), success ? "success" : "failed");
    if (!success) {
      // The lambda needs an effectively final copy of ex.
      final Exception throwable = ex;
      TaskRunner.getInstance().post(() -> notifyFailure(provider, throwable));
    }
  }

  private static void notifyFailure(CloudProvider client, Exception ex) {
    client.getClient().onSyncFailed(ex);
  }

  private void beginSync() {
    syncing = true;
    CloudBroadcast.send(CloudBroadcast.Event.SYNC_START);
  }

  private void endSync(boolean success) {
    syncing = false;
    CloudBroadcast.send(CloudBroadcast.Event.SYNC_FINISH);
    final boolean finalSuccess = success;
    TaskRunner.getInstance().post(() -> showResultToast(finalSuccess));
    // The file list is refreshed after both success and failure, because a partial sync may still
    // have changed files.
    FileList.getInstance().refresh();
  }

  private static void showResultToast(boolean success) {
    Toaster.getInstance().show(success ? R.string.sync_successfully : R.string.sync_finished_with_exceptions);
  }
}
