/*
 * Posts notifications about a failure of one BackupEntry, the owner, which also supplies the
 * executors and the intent factory used here. The constructor derives the query's title from the
 * entry title and the id of its category. notifyCrash and notifyWithIntent fetch a localized title
 * and text and pass them to notifyContent, which launches on the owner's main executor with a
 * plain builder. notifyError instead launches on the owner's other executor and builds a big-text
 * notification that opens BackupActivity. Both static builder functions return Unit so they can
 * serve as the launch callbacks.
 */
package unnamed;

import core.kit.CoreApp;
import android.app.PendingIntent;
import android.content.Intent;

import core.writer.activity.backup.BackupActivity;
import kotlin.Unit;

public final class CrashNotifier extends AbstractTextQuery {
    public final BackupEntry owner;

    public CrashNotifier(BackupEntry category) {
        // The superclass receives the formatted crash title built from the entry's title, together
        // with the id of the entry's category.
        super(Strings3.formatWithDefaults(StringIds.CRASH_TITLE, category.getTitle(), false, false, 6, null), category.getCategory().getId(), 0, 4, null);
        owner = category;
    }

    public static Unit configureNotification(String title, String message, Intent base, NotificationDsl.Builder builder) {
        builder.setTitle(title);
        builder.setText(message);
        // Set the notification to be cancelled when the user taps it.
        builder.setAutoCancel(true);

        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent notification = PendingIntentUtilsKt.createActivityPendingIntent(base, PendingIntent.FLAG_ONE_SHOT, 0, false, 6, null);

        // Set the pending intent for the notification action
        builder.setContentIntent(notification);
        return Unit.INSTANCE;
    }

    public static Unit buildCrashNotification(CrashNotifier notifier, Throwable e, String title, NotificationDsl.Builder builder) {
        // The full crash text goes into the plain text field, while the expanded big-text body
        // shows the same text with each newline replaced by a space.
        String message = CrashFormatter.formatCrash(notifier.owner, e);
        // Specify the 'big text' style for the message.
        NotificationDsl.TextBuilder textStyle = new NotificationDsl.TextBuilder(builder);
        textStyle.setTitle(title);
        textStyle.setText(JvmStringsKt.replaceString(message, "\n", " ", false, 4, null));
        builder.setStyle(textStyle);
        // Set the title for the notification
        builder.setTitle(title);
        // Set the text for the notification
        builder.setText(message);
        // Set the notification to be cancelled when the user taps it.
        builder.setAutoCancel(true);

        Intent errorIntent = new Intent(CoreApp.Companion.getInstance(), BackupActivity.class);
        BackupActivity.BackupActivityCompanion companion = BackupActivity.Companion;
        companion.putBackupMode(errorIntent, notifier.owner);
        // The activity receives the owner's backup mode and a separate summary of the error, not
        // the full message shown in the notification.
        companion.putErrorMessage(errorIntent, CrashFormatter.formatSummary(notifier.owner, e));
        PendingIntent actionIntent = PendingIntentUtilsKt.createActivityPendingIntent(errorIntent, PendingIntent.FLAG_ONE_SHOT, 0, false, 6, null);
        // Set the pending intent for the notification action
        builder.setContentIntent(actionIntent);
        return Unit.INSTANCE;
    }

    public final void notifyWithIntent(Intent intent) {
        Object[] formatArgs = new Object[1];
        formatArgs[0] = owner.toString();
        String title = LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.CRASH_MESSAGE, formatArgs);
        String content = LocaleResourceCache.getCurrentResources().getString(StringIds.CRASH_TEXT);
        notifyContent(title, content, intent);
    }

    /**
     * Returns false and posts nothing when the owner's intent factory yields no intent for this
     * throwable; otherwise it posts and returns true whatever notifyContent returns.
     */
    public final boolean notifyCrash(Throwable e) {
        Intent intent = owner.getIntentFactory().createIntent(e);
        if (intent == null) {
            return false;
        }
        Object[] formatArgs = new Object[1];
        formatArgs[0] = owner.toString();
        String title = LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.CRASH_MESSAGE, formatArgs);
        String content = LocaleResourceCache.getCurrentResources().getString(StringIds.CRASH_TEXT);
        notifyContent(title, content, intent);
        return true;
    }

    public final boolean notifyError(String title, Throwable err) {
        // Runs on the owner's general executor, unlike notifyContent, which uses the main
        // executor.
        return TextQuery.launch(this, owner.getExecutor(), 0L, (cb) -> {
            return buildCrashNotification(this, err, title, cb);
        }, 2, null);
    }

    public final boolean notifyContent(String title, String message, Intent base) {
        return TextQuery.launch(this, owner.getMainExecutor(), 0L, (cb) -> {
            return configureNotification(title, message, base, cb);
        }, 2, null);
    }

    public final void showCurrent() {
        this.runOn(owner.getMainExecutor());
    }
}
