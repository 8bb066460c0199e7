/*
 * Presents the saving of an exported audio file to a chosen Uri. startTask remembers the bundle as
 * pending and asks the view to save it. onSuccess and onError act only on a result matching the
 * pending bundle: they show a toast and finish the task, and success also posts a notification
 * that opens a share chooser. clearTask drops the pending bundle.
 */
package unnamed;

import core.kit.CoreApp;
import android.content.Intent;
import android.net.Uri;


import java.io.File;
import java.net.URLDecoder;

public final class ShareAudioTask extends BasePresenter {

    public ExportBundle pendingTask;

    public ShareAudioTask() {
        super(null);
    }

    public final String decodeUri(Uri uri) {
        try {
            // Any decoding or name-extraction failure yields null, which onSuccess treats as an
            // unusable name.
            String decoded = URLDecoder.decode(uri.toString(), Charsets.UTF_8.toString());
            return PathUtils2.getFileName(decoded);
        } catch (Exception ignored) {
            return null;
        }
    }

    public final Intent createShareIntent(Uri uri) {
        Intent intent = IntentUtilsKt.createShareIntent(CoreApp.Companion.getInstance(), uri, "audio/mp3");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // NEW_TASK is needed because the chooser is wrapped in a notification PendingIntent
            // rather than started from an activity. If building the chooser fails, the plain share
            // intent is used.
            return Intent.createChooser(intent, StringProvider.getInstance().getString(StringIds.chooserTitle))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception ignored) {
            return intent;
        }
    }

    @Override
    public void onSuccess(File file, Uri uri) {
        super.onSuccess(file, uri);
        ExportBundle task = pendingTask;
        // File and Uri are compared by reference, so a result for an earlier or different save is
        // ignored.
        if (task == null || task.getFile() != file || task.getSaveTo() != uri) {
            return;
        }

        ResourceToaster.showToast(StringProvider.getInstance(), StringIds.saveSuccess, null, 0, 6, null);
        finishTask();
        String name = decodeUri(uri);
        // Falls back to the task title when the saved name is empty or doesn't end in "mp3".
        if (name == null || name.length() == 0 || !StringDecoder.endsWith(name, "mp3", false, 2, null)) {
            name = task.getTitle();
        }

        Notifier.INSTANCE.showWithIntent(name, StringProvider.getInstance().getString(StringIds.notificationText),
                PendingIntentKt.createActivityPendingIntent(createShareIntent(uri), 0, 0, false, 7, null));
    }

    @Override
    public void startTask(Object bundle) {
        super.startTask(bundle);
        var task = (ExportBundle) bundle;
        pendingTask = task;
        getView().performSaving(task.getFile(), task.getSaveTo());
    }

    @Override
    public void clearTask() {
        super.clearTask();
        pendingTask = null;
    }

    @Override
    public void onError(File file, Uri uri, Throwable throwable) {
        super.onError(file, uri, throwable);
        ExportBundle task = pendingTask;
        if (task == null || task.getFile() != file || task.getSaveTo() != uri)
            return;
        ResourceToaster.showToast(StringProvider.getInstance(), StringIds.saveFailed, null, 0, 6, null);
        finishTask();
    }
}
