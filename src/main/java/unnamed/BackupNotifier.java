/*
 * Builds and posts the backup notifications through one shared instance created when the class
 * loads. Each show method hands NotifierKt.showOrCancel or notifyWithProgress a notification key
 * and a lambda. The lambda is one of the static build methods, which fills in title, text, style
 * and tap action on the builder it receives. Success and error notifications cancel themselves
 * when tapped, and the progress notification is marked ongoing. Other methods cancel notifications
 * by key.
 */
package unnamed;

import android.app.PendingIntent;
import core.kit.CoreApp;
import android.content.Intent;

import core.writer.activity.backup.BackupActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackupNotifier extends AbstractCharSequenceTask {
    /**
     * Passes the backup title resource and the backup service channel key to the superclass, which
     * the show and cancel calls below rely on.
     */
    public BackupNotifier() {
        super(ResourceIds10.backup_title, NotificationChannelKey.BACKUP_SERVICE);
    }

    public final boolean showLocalSuccess() {
        return NotifierKt.showOrCancel(this, NotificationKey.BACKUP_SUCCESS_LOCAL, 0L,
                (Function1<Notifications.Builder, Unit>) BackupNotifier::buildLocalSuccess, 2, null);
    }

    public final boolean showCloudStatus(final boolean success) {
        return NotifierKt.showOrCancel(this, NotificationKey.BACKUP_SUCCESS_LOCAL, 0L,
                (Function1<Notifications.Builder, Unit>) builder -> buildCloudStatus(success, builder), 2, null);
    }

    public final void showRunning() {
        this.cancel(NotificationKey.BACKUP_SERVICE_RUNNING);
    }

    /**
     * Cancels both success notifications, the local-only one and the local-and-cloud one, so
     * neither stays visible.
     */
    public final void showSuccessStates() {
        this.cancel(NotificationKey.BACKUP_SUCCESS_LOCAL);
        this.cancel(NotificationKey.BACKUP_SUCCESS_LOCAL_AND_CLOUD);
    }

    public final boolean showError(final String title, final String message, final Throwable throwable) {
        // These getClass calls throw NullPointerException for a null title or message before
        // anything is posted.
        title.getClass();
        message.getClass();
        return NotifierKt.showOrCancel(this, NotificationKey.BACKUP_ERROR, 0L,
                (Function1<Notifications.Builder, Unit>) builder -> buildErrorNotification(title, message, builder),
                2, null);
    }

    public final void showProgress(final ProgressTracker progress, final String message) {
        // Fails fast on a null progress or message; the tracker goes to notifyWithProgress, while
        // the message becomes the text set in buildProgressNotification.
        progress.getClass();
        message.getClass();
        notifyWithProgress(NotificationKey.BACKUP_SERVICE_RUNNING, progress,
                builder -> buildProgressNotification(message, builder));
    }

    public final boolean showLocalAndCloudSuccess() {
        return NotifierKt.showOrCancel(this, NotificationKey.BACKUP_SUCCESS_LOCAL_AND_CLOUD, 0L,
                (Function1<Notifications.Builder, Unit>) BackupNotifier::buildLocalAndCloudSuccess, 2, null);
    }

    static {
        // Created once when the class is first loaded; callers reach it through instance.
        BackupNotifier notifier = new BackupNotifier();
        instance = notifier;
    }

    public static final BackupNotifier instance;

    public static Unit buildLocalAndCloudSuccess(Notifications.Builder builder) {
        builder.getClass();
        String title = AppContext2.getInstance().getString(ResourceIds10.backup_title);
        String content = AppContext2.getInstance().getString(ResourceIds10.backup_success_local_and_cloud);
        builder.setTitle(title);
        builder.setText(content);
        builder.setAutoCancel(true);
        return Unit.INSTANCE;
    }

    public static Unit buildErrorNotification(String title, String message, Notifications.Builder builder) {
        builder.getClass();
        // The big-text style shows the message in expanded form, and the title is set on both
        // style and builder so it appears collapsed and expanded.
        Notifications.BigTextStyle style = new Notifications.BigTextStyle(builder);
        style.setTitle(title);
        style.setBigText(StringDecoder.replace(message, "\n", " ", false, 4, null));
        builder.setStyle(style);
        builder.setTitle(title);
        builder.setText(message);
        builder.setAutoCancel(true);
        // Tapping opens BackupActivity through a one-shot pending intent, so that intent can be
        // fired only once.
        builder.setContentIntent(PendingIntentKt.createPendingIntent(new Intent(CoreApp.Companion.getContext(), BackupActivity.class), PendingIntent.FLAG_ONE_SHOT, 0, false, 6, null));
        return Unit.INSTANCE;
    }

    public static Unit buildLocalSuccess(Notifications.Builder builder) {
        builder.getClass();
        String title = AppContext2.getInstance().getString(ResourceIds10.backup_title);
        String message = AppContext2.getInstance().getString(ResourceIds10.backup_success_local);
        Notifications.BigTextStyle style = new Notifications.BigTextStyle(builder);
        style.setTitle(title);
        style.setBigText(message);
        builder.setStyle(style);
        builder.setTitle(title);
        builder.setText(message);
        builder.setAutoCancel(true);
        // This intent also selects page 1 through putPage, and FLAG_ACTIVITY_NEW_TASK is needed
        // because the activity is started from the application context rather than from an
        // activity.
        Intent intent = new Intent(CoreApp.Companion.getContext(), BackupActivity.class);
        BackupActivity.Companion.putPage(intent, 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setContentIntent(PendingIntentKt.createPendingIntent(intent, PendingIntent.FLAG_ONE_SHOT, 0, false, 6, null));
        return Unit.INSTANCE;
    }

    public static Unit buildCloudStatus(final boolean success, Notifications.Builder builder) {
        builder.getClass();
        String title = AppContext2.getInstance().getString(ResourceIds10.backup_title);
        // Picks the success or failure string; for example, success false shows
        // backup_cloud_failed under the same backup title.
        int resId = success ? ResourceIds10.backup_cloud_success : ResourceIds10.backup_cloud_failed;
        String content = AppContext2.getInstance().getString(resId);
        builder.setTitle(title);
        builder.setText(content);
        builder.setAutoCancel(true);
        return Unit.INSTANCE;
    }

    public static Unit buildProgressNotification(String message, Notifications.Builder builder) {
        builder.getClass();
        builder.setTitle(AppContext2.getInstance().getString(ResourceIds10.backup_title));
        builder.setText(message);
        // Ongoing keeps the notification in place while the backup runs, and the bar starts at
        // position 0 of a maximum of 100.
        builder.setOngoing(true);
        builder.setProgress(100, 0, true);
        return Unit.INSTANCE;
    }
}
