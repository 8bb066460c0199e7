/*
 * Posts note notifications that open a note file and let the user remove it. It keeps two
 * consecutive id ranges, one for plain notes and one for reserved ids, and persists the last id it
 * used in each through MmkvConfigStore so the ids cycle across runs. postNoteNotification and
 * postNote send a builder callback to TextQuery.query, and the callback fills the builder through
 * showNotification, which sets the delete action, title and content intent. The static helpers
 * with a mask treat bit 4 as a switch that either forces a one-shot intent or chooses a reserved
 * id.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;

import core.writer.activity.note.NoteActivity;

import java.io.File;
import kotlin.Unit;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;

public final class NoteNotifications extends AbstractTextQuery {
    public static final NoteNotifications INSTANCE;

    /**
     * Ids that postNote and releaseIfInRange work with, and the only range isNotesId accepts.
     */
    public static final IntRange reservedIdRange;
    public static final IntRange notesIdRange;

    static {
        NoteNotifications noteTextQuery = new NoteNotifications();
        INSTANCE = noteTextQuery;
        // Example: if NOTE's id is N, notes use N to N+49 and the reserved range runs from N+50 to
        // N+98.
        notesIdRange = new IntRange(
            NoteType.NOTE.getId(),
            NoteType.NOTE.getId() + 49
        );
        reservedIdRange = new IntRange(notesIdRange.getLast() + 1,
            notesIdRange.getLast() + 49);
    }

    public NoteNotifications() {
        super(StringIds.notesTitle, Identified.NOTES);
    }

    /**
     * When bit 4 of mask is set, bNew becomes true and the content intent is one-shot. Other bits
     * and marker do not change the result.
     */
    public static void showNotification(NoteNotifications noteNotifications, NotificationBuilder.Builder builder, File anchor, CharSequence title, boolean bNew, int mask, Object marker) {
        if ((mask & 4) != 0) {
            bNew = true;
        }
        noteNotifications.showNotification(builder, anchor, title, bNew);
    }

    /**
     * Builds a pinned note. The notification is ongoing, and its action sends a broadcast to the
     * core.writer package that carries the file and requestCode.
     */
    public static Unit buildOpenNoteAction(File anchor, CharSequence title, int requestCode, NotificationBuilder.Builder notificationBuilder) {
        notificationBuilder.getClass();
        INSTANCE.showNotification(notificationBuilder, anchor, title, false);
        notificationBuilder.setOngoing(true);
        Intent packageName = UnpinNoteReceiver.companion.createIntent(anchor, requestCode);
        packageName.setPackage("core.writer");
        notificationBuilder.addAction(ResourceIds9.resourceIdB, LocaleResourceCache.getCurrentResources().getString(StringIds.openNote),
            PendingIntentUtilsKt.createBroadcastPendingIntent(packageName, 0, requestCode, false, 5, (Object) null));
        return Unit.INSTANCE;
    }

    public static Unit buildNoteNotification(File anchor, CharSequence title, NotificationBuilder.Builder notificationBuilder) {
        notificationBuilder.getClass();
        // Mask 4 forces a one-shot content intent, and auto-cancel removes the notification once
        // it is tapped.
        showNotification(INSTANCE, notificationBuilder, anchor, title, false, 4, null);
        notificationBuilder.setAutoCancel(true);
        return Unit.INSTANCE;
    }

    /**
     * With bit 4 of mask set, the id passed in is replaced by a newly allocated reserved id.
     */
    public static int postNote(NoteNotifications noteNotifications, File anchor, CharSequence title, int id, int mask, Object marker) {
        if ((mask & 4) != 0) {
            id = noteNotifications.allocateReservedId();
        }
        return noteNotifications.postNote(anchor, title, id);
    }

    public final void releaseIfInRange(int id) {
        IntProgression range = reservedIdRange;
        int first = range.getFirst();
        int last = range.getLast();

        // Ids outside the reserved range are ignored, so plain note ids are never passed to
        // release.
        if (id <= last && first <= id) {
            this.release(id);
        }
    }

    public final int allocateNotesId() {
        int current = MmkvConfigStore.getConstValue().getNotesId();
        IntProgression range = notesIdRange;
        int first = range.getFirst();
        int last = range.getLast();

        // A persisted id inside the range and below its upper bound advances by one. Any other
        // value restarts at the lower bound. The new value is persisted before being returned.
        // allocateReservedId below follows a similar rule.
        if (current < last && first <= current) {
            current++;
            MmkvConfigStore.getConstValue().setNotesId(current);
            return current;
        } else {
            current = range.getFirst();
            MmkvConfigStore.getConstValue().setNotesId(current);
            return current;
        }
    }

    public final int allocateReservedId() {
        int current = MmkvConfigStore.getConstValue().getReservedId();
        IntProgression range = reservedIdRange;
        int first = range.getFirst();
        int last = range.getLast();
        // A persisted id from first through last advances by one and is stored. Anything else
        // restarts at first.
        if (current <= last && first <= current) {
            current++;
            MmkvConfigStore.getConstValue().setReservedId(current);
            return current;
        } else {
            current = range.getFirst();
            MmkvConfigStore.getConstValue().setReservedId(current);
            return current;
        }
    }

    public final void showNotification(NotificationBuilder.Builder builder, File file, CharSequence charSequence, boolean oneShot) {
        builder.setDeleteAction(FileDeleter2.createDeleteAction(file));
        builder.setTitle(charSequence);
        Intent intent = NoteActivity.NoteLauncher.createIntent(NoteActivity.Companion, NoteOrigin.NOTIFICATION, file, null, 4, null);
        // NEW_TASK is needed because the activity is started from a notification, outside any
        // activity's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A one-shot intent can fire only once. Otherwise FLAG_UPDATE_CURRENT refreshes the extras
        // of an existing matching intent.
        builder.setContentIntent(PendingIntentUtilsKt.createActivityPendingIntent(intent, oneShot ? PendingIntent.FLAG_ONE_SHOT : PendingIntent.FLAG_UPDATE_CURRENT, 0, false, 6, null));
    }

    public final boolean postNoteNotification(File anchor, CharSequence title) {
        anchor.getClass();
        title.getClass();
        // Each call takes the next id from notesIdRange, so repeated notes get separate slots
        // until the 50 ids wrap around.
        return TextQuery.query(
            this,
            allocateNotesId(),
            0L,
            (UnaryFunction<NotificationBuilder.Builder, Unit>) builder -> buildNoteNotification(anchor, title, builder),
            2,
            null
        );
    }

    public final int postNote(File anchor, CharSequence title, int id) {
        anchor.getClass();
        title.getClass();
        TextQuery.query(
            this,
            id,
            0L,
            (UnaryFunction<NotificationBuilder.Builder, Unit>) builder -> buildOpenNoteAction(anchor, title, id, builder),
            2,
            null
        );
        // Returns the id actually used, so callers can later pass it to releaseIfInRange.
        return id;
    }

    public final boolean isNotesId(Integer num) {
        if (num != null) {
            IntProgression range = reservedIdRange;
            int first = range.getFirst();
            int last = range.getLast();

            // Both ends are inclusive, and a null id gives false.
            if (first <= num && num <= last) {
                return true;
            }
        }
        return false;
    }
}
