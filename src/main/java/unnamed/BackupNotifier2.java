/*
 * Posts backup notifications on behalf of a ConnectionType, whose title, channel, context,
 * executor and error handler feed the notifications built here. The constructor passes a title
 * formatted from the owner's title, and the owner's channel id, to the base task. Plain
 * notifications go through postNotification, which hands buildNotification to
 * NotificationSupport.runWith with the owner's context. reportError does the same with
 * buildErrorNotification and the owner's executor. Both builders make the notification auto-cancel
 * and attach a one-shot PendingIntent that opens an activity.
 */
package unnamed;

import android.app.PendingIntent;
import core.kit.CoreApp;
import android.content.Intent;

import core.writer.activity.backup.BackupActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class BackupNotifier2 extends AbstractCharSequenceTask {

    public final ConnectionType owner;

    public BackupNotifier2(final ConnectionType owner) {
        super(StringFormatUtil.formatWithPrefix(StringIds.channelName, owner.getTitle(), false, false, 6, null),
            owner.getChannel().getId(), 0, 4, null);
        this.owner = owner;
    }

    /**
     * Returns false and posts nothing when the owner's error handler yields no intent for this
     * throwable; otherwise the posted notification opens that intent.
     */
    public final boolean tryLaunchError(Throwable e) {
        Intent errorIntent = this.owner.getErrorHandler().buildLaunchIntent(e);
        if (errorIntent == null) {
            return false;
        } else {
            showNotification(errorIntent);
            return true;
        }
    }

    public final void showNotification(final Intent intent) {
        postNotification(
            StringProvider.getInstance().format(StringIds.notificationTitle, new Object[]{this.owner.toString()}),
            StringProvider.getInstance().getString(StringIds.notificationText),
            intent);
    }

    public final boolean reportError(String title, Throwable e) {
        return NotificationSupport.runWith(this, this.owner.getExecutor(), 0L,
            (Function1<Notifications.Builder, Unit>) it -> buildErrorNotification(this, e, title, it), 2, null);
    }

    /**
     * Restarts the inherited task with the owner's context.
     */
    public final void resumeWork() {
        this.start(this.owner.getContext());
    }

    public final boolean postNotification(String title, String text, Intent intent) {
        return NotificationSupport.runWith(this, this.owner.getContext(), 0L,
            (Function1<Notifications.Builder, Unit>) it -> buildNotification(title, text, intent, it), 2, null);
    }

    public static Unit buildNotification(String title, String text, Intent intent, Notifications.Builder builder) {
        builder.setTitle(title);
        builder.setText(text);
        builder.setAutoCancel(true);
        // FLAG_ONE_SHOT lets the PendingIntent be sent only once.
        builder.setContentIntent(PendingIntentKt.createActivityPendingIntent(intent, PendingIntent.FLAG_ONE_SHOT, 0, false, 6, (Object) null));
        return Unit.INSTANCE;
    }

    public static Unit buildErrorNotification(BackupNotifier2 notifier, Throwable e, String title, Notifications.Builder builder) {
        String errorMessage = TextUtils3.buildErrorMessage(notifier.owner, e);
        Notifications.BigText bigTextStyle = new Notifications.BigText(builder);
        bigTextStyle.setTitle(title);
        // Newlines become spaces only in the expanded big-text view; the collapsed text set below
        // keeps the raw message.
        bigTextStyle.bigText(StringsKt.replace(errorMessage, "\n", " ", false));
        builder.setStyle(bigTextStyle);
        builder.setTitle(title);
        builder.setText(errorMessage);
        builder.setAutoCancel(true);
        // Tapping opens BackupActivity carrying the owner and an error report that TextUtils3
        // builds from the same owner and throwable.
        Intent intent = new Intent(CoreApp.Companion.getInstance(), BackupActivity.class);
        BackupActivity.Companion companion = BackupActivity.Companion;
        companion.setOwner(intent, notifier.owner);
        companion.setError(intent, TextUtils3.buildErrorReport(notifier.owner, e));
        builder.setContentIntent(PendingIntentKt.createActivityPendingIntent(intent, PendingIntent.FLAG_ONE_SHOT, 0, false, 6, (Object) null));
        return Unit.INSTANCE;
    }

}
