/*
 * Posts two kinds of note notification through the inherited request method: auto-cancelling ones,
 * and ongoing pinned ones that carry an unpin action. Each kind draws ids from its own fixed
 * range, cycling through it with the last-used id kept in the store returned by
 * MmkvConfigStore.getConstValue(), so the position survives restarts and wraps around.
 * setupNotification fills the shared title, text and tap intent, and the static fill methods add
 * the kind-specific parts when run as builder callbacks. The static helpers work on the shared
 * INSTANCE.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;

import core.writer.activity.note.NoteActivity;

import java.io.File;
import kotlin.Unit;
import kotlin.io.FilesKt;

public final class NoteNotificationHelper extends AbstractTextQuery {
    public static final NoteNotificationHelper INSTANCE = new NoteNotificationHelper();

    /**
     * Ids for auto-cancelling note notifications, starting at the note channel id.
     */
    public static final IntRange3 NOTE_ID_RANGE = new IntRange3(
            Events.NOTE,
            Events.NOTE + 49
    );

    /**
     * Ids for ongoing note notifications, following right after {@link #NOTE_ID_RANGE}.
     */
    public static final IntRange3 NOTIFICATION_ID_RANGE = new IntRange3(
            NOTE_ID_RANGE.getLast() + 1,
            NOTE_ID_RANGE.getLast() + 1 + 48
    );

    public NoteNotificationHelper() {
        super(ResourceIds10.notesChannelName, Identified.NOTES);
    }

    /**
     * Bit 4 of the mask replaces sticky with true; fillNoteNotification passes false with mask 4,
     * so it ends up sticky and gets a one-shot tap intent.
     */
    public static void setupNotification$default(
            NoteNotificationHelper helper,
            NotificationSpec.Builder notification,
            File noteFile,
            CharSequence summary,
            boolean sticky,
            int mask,
            Object marker
    ) {
        helper.setupNotification(notification, noteFile, summary, (mask & 4) != 0 ? true : sticky);
    }

    /**
     * Bit 4 of the mask discards the given id and draws the next one from the pinned range
     * instead.
     */
    public static int showNotification$default(
            NoteNotificationHelper helper,
            File noteFile,
            CharSequence summary,
            int notificationId,
            int mask,
            Object marker
    ) {
        return helper.showNotification(noteFile, summary,
                (mask & 4) != 0 ? helper.nextNotificationId() : notificationId);
    }

    /**
     * Ids outside the pinned range are ignored; a stored id makes nextNotificationId continue
     * right after it.
     */
    public final void reserveNoteId(int id) {
        if (id >= NOTIFICATION_ID_RANGE.getFirst() &&
                id <= NOTIFICATION_ID_RANGE.getLast()
        ) {
            MmkvConfigStore.getConstValue().setNoteUsedPinNotificationId(id);
        }
    }

    /**
     * A stored value outside the range, or at its last id, restarts at the first id. Otherwise the
     * stored value is incremented. The returned id is written back to the store either way.
     */
    public final int nextNoteId() {
        // The note range spans 50 ids, from first F to F + 49: stored F + 10 gives F + 11, stored
        // F + 48 gives F + 49, and that stored F + 49 wraps back to F on the next call.
        int id = MmkvConfigStore.getConstValue().getNoteUsedCommonNotificationId();
        if (id < NOTE_ID_RANGE.getFirst() ||
                id >= NOTE_ID_RANGE.getLast()
        ) {
            id = NOTE_ID_RANGE.getFirst();
            MmkvConfigStore.getConstValue().setNoteUsedCommonNotificationId(id);
        } else {
            id++;
            MmkvConfigStore.getConstValue().setNoteUsedCommonNotificationId(id);
        }

        return id;
    }

    public final int nextNotificationId() {
        // Same cycle over the 49 pinned ids, which start one past the note range's last id; a
        // stored id at that range's last, or outside it, restarts at its first.
        int id = MmkvConfigStore.getConstValue().getNoteUsedPinNotificationId();
        if (id < NOTIFICATION_ID_RANGE.getFirst() ||
                id >= NOTIFICATION_ID_RANGE.getLast()
        ) {
            id = NOTIFICATION_ID_RANGE.getFirst();
            MmkvConfigStore.getConstValue().setNoteUsedPinNotificationId(id);
        } else {
            id++;
            MmkvConfigStore.getConstValue().setNoteUsedPinNotificationId(id);
        }

        return id;
    }

    public final void setupNotification(
            NotificationSpec.Builder notification,
            File noteFile,
            CharSequence summary,
            boolean sticky
    ) {
        // The title is the note file's name without its extension.
        notification.setTitle(FilesKt.getNameWithoutExtension(noteFile));
        notification.setText(summary);

        Intent intent = NoteActivity.Launcher.createIntent$default(
                NoteActivity.Companion,
                NoteLaunchMode.NOTIFICATION,
                noteFile,
                null,
                4,
                null
        );
        // Required so the activity can start in a new task when launched from outside an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A sticky notification gets a tap intent that fires once; otherwise an existing matching
        // PendingIntent keeps working with its extras replaced.
        int pendingFlag = sticky ? PendingIntent.FLAG_ONE_SHOT : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent contentIntent = PendingIntentKt.createActivityPendingIntent$default(
                intent,
                pendingFlag,
                0,
                false,
                6,
                null
        );
        notification.setContentIntent(contentIntent);
    }

    /**
     * Auto-cancelling kind: the default bridge makes the tap intent one-shot, and tapping removes
     * the notification.
     */
    public static Unit fillNoteNotification(
            File noteFile,
            CharSequence summary,
            NotificationSpec.Builder notification
    ) {
        setupNotification$default(INSTANCE, notification, noteFile, summary, false, 4, null);
        notification.setAutoCancel(true);
        return Unit.INSTANCE;
    }

    public static Unit fillNotification(
            File noteFile,
            CharSequence summary,
            int notificationId,
            NotificationSpec.Builder notification
    ) {
        // Passing false gives a pinned notification a reusable, updated tap intent rather than a
        // one-shot one.
        INSTANCE.setupNotification(notification, noteFile, summary, false);

        // Make the notification sticky
        notification.setOngoing(true);

        // Add an unpin action for this notification
        Intent intent = UnpinNotificationReceiver.Companion.createUnpinIntent(noteFile, notificationId);
        // Limits delivery of the unpin broadcast to the named package.
        intent.setPackage("core.writer");

        // The notification id is the request code, so each pinned notification gets its own
        // PendingIntent; equal intents with one request code would share a single one.
        PendingIntent pendingIntent = PendingIntentKt.createBroadcastPendingIntent$default(
                intent,
                0,
                notificationId,
                false,
                5,
                null
        );
        notification.addAction(
                DrawableIds2.unpinIcon,
                LocaleResourceCache.getCurrentResources().getString(ResourceIds10.unpinNote),
                pendingIntent
        );
        return Unit.INSTANCE;
    }

    public final boolean showNoteNotification(File noteFile, CharSequence summary) {
        // A fresh id per call posts a new notification each time instead of replacing the previous
        // one; the result is whatever request returns.
        int nextId = nextNoteId();
        return request(nextId, (NotificationSpec.Builder builder) ->
                NoteNotificationHelper.fillNoteNotification(noteFile, summary, builder)
        );
    }

    /**
     * The result of request is ignored; the id is returned so callers can refer to this
     * notification later.
     */
    public final int showNotification(File noteFile, CharSequence summary, int notificationId) {
        request(notificationId, (NotificationSpec.Builder builder) ->
                NoteNotificationHelper.fillNotification(noteFile, summary, notificationId, builder)
        );

        return notificationId;
    }

    public final boolean isNotificationId(Integer notificationId) {
        // Null yields false, and so does any id in the auto-cancelling range.
        return notificationId != null && notificationId >= NOTIFICATION_ID_RANGE.getFirst() &&
                notificationId <= NOTIFICATION_ID_RANGE.getLast();
    }
}
