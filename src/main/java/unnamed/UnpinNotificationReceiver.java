/*
 * Handles the unpin action for a pinned note notification. createUnpinIntent packs the note's
 * canonical path and notification id, and onReceive releases that id and drops the note from the
 * cache.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UnpinNotificationReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent createUnpinIntent(File file, int notificationId) {
            Intent intent = new Intent("writer_lite_note_unpin");
            intent.putExtra("file_path", FileUtils.getCanonicalPathOf(file));
            intent.putExtra("pin_notification_id", notificationId);
            return intent;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores null intents and any other action.
        if (!KotlinStubsKt.objectsEqual(intent != null ? intent.getAction() : null, "writer_lite_note_unpin")) {
            return;
        }
        int notificationId = intent.getIntExtra("pin_notification_id", -1);
        // The id is released even when the path is missing; a missing id is passed on as -1.
        NoteNotificationHelper.INSTANCE.reserveNoteId(notificationId);
        String filePath = intent.getStringExtra("file_path");
        // A missing or empty path ends handling before the cache removal.
        if (filePath == null || filePath.length() == 0) {
            return;
        }
        NoteCacheStore.instance.removeNote(filePath);
    }

}
