/*
 * Saves an exported audio file to a chosen location and reports the outcome. onResult stores the
 * ExportBundle and asks the service to save its file to its target Uri. onFileReady and
 * onFileError act only when their arguments are the very objects held in that bundle. On success
 * it shows a toast, calls prepare and posts a notification whose tap opens a share chooser for the
 * saved file; on error it shows a toast and calls prepare. onExit clears the pending bundle so
 * later callbacks are ignored.
 */
package unnamed;

import core.kit.CoreApp;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;


import java.io.File;
import java.net.URLDecoder;

public final class ShareMp3Listener extends AudioPlayerBase {
    public ExportBundle pendingDownload;

    public ShareMp3Listener() {
        super(null);
    }

    /**
     * URL-decodes the Uri text as UTF-8 and keeps only the file name; any exception, including a
     * malformed escape, yields null.
     */
    public final String decodeUri(Uri uri) {
        String decoded;
        try {
            decoded = URLDecoder.decode(uri.toString(), Charsets.UTF_8.toString());
            decoded.getClass();
            decoded = PathUtilsKt2.getFileName(decoded);
        } catch (Exception e) {
            decoded = null;
        }

        return decoded;
    }

    @Override
    public void onFileError(File file, Uri uri, Throwable cause) {
        file.getClass();
        uri.getClass();
        cause.getClass();
        super.onFileError(file, uri, cause);
        ExportBundle dialog = this.pendingDownload;
        // Reference comparison: callbacks for other files or Uris, or ones arriving after onExit,
        // are ignored.
        if (dialog != null && dialog.getFile() == file && dialog.getSaveTo() == uri) {
            ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.saveFailedMessage, null, 0, 6, null);
            this.prepare();
        }
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
        // The result must be an ExportBundle; a null result throws NullPointerException, another type
        // ClassCastException.
        result.getClass();
        ExportBundle dialog = (ExportBundle)result;
        this.pendingDownload = dialog;
        this.getService().performSaving(dialog.getFile(), dialog.getSaveTo());
    }

    public final Intent createShareIntent(Uri uri) {
        // Opens the Uri as audio/mp3 in a new task and grants read access to the receiving app.
        Intent intent = ViewUtils.createViewIntent(CoreApp.Companion.getInstance(), uri, "audio/mp3").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.getClass();

        try {
            Intent chooser = Intent.createChooser(intent, LocaleResourceCache.getCurrentResources().getString(StringIds.shareChooserTitle)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            chooser.getClass();
            return chooser;
        } catch (Exception e) {
            // If building the chooser fails, the plain view intent is used instead.
            return intent;
        }
    }

    @Override
    public void onFileReady(File file, Uri uri) {
        file.getClass();
        uri.getClass();
        super.onFileReady(file, uri);
        ExportBundle dialog = this.pendingDownload;
        if (dialog != null && dialog.getFile() == file && dialog.getSaveTo() == uri) {
            ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.saveSucceededMessage, null, 0, 6, null);
            this.prepare();
            // Example: a Uri ending in song.mp3 gives the title song.mp3, while one ending in
            // clip.wav, or one that fails to decode, uses the bundle title. The suffix check is
            // case-sensitive.
            String fileName = this.decodeUri(uri);
            // Fall back to the dialog title unless the decoded name is an mp3 file name
            String title = fileName == null || fileName.length() == 0 || !JvmStringsKt.endsWith$default(fileName, "mp3", false, 2, null)
                    ? dialog.getTitle() : fileName;

            String content = LocaleResourceCache.getCurrentResources().getString(StringIds.savedNotificationText);
            PendingIntent intent = PendingIntentUtilsKt.createActivityPendingIntent$default(this.createShareIntent(uri), 0, 0, false, 7, null);
            AudioNotification.INSTANCE.showWithIntent(title, content, intent);
        }
    }

    @Override
    public void onExit() {
        super.onExit();
        this.pendingDownload = null;
    }
}
