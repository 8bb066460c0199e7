/*
 * Handles the unpin broadcast by releasing the pin notification and removing the note's path from
 * the pins, and its companion builds the matching intent.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.io.File

class UnpinNoteReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Null intents and any other action are ignored.
        if (intent != null && intent.action == "writer_lite_note_unpin") {
            // A missing extra yields -1, which is still passed on.
            NoteNotifications.releaseIfInRange(intent.getIntExtra("pin_notification_id", -1))
            // A null or empty path skips pin removal, but the notification is still released.
            intent.getStringExtra("file_path")?.let { path ->
                if (path.isNotEmpty()) {
                    Paths2.removeFromPins(path)
                }
            }
        }
    }

    companion object {
        fun createUnpinIntent(
            file: File,
            notificationId: Int
        ): Intent = Intent(ACTION_UNPIN_NOTE).apply {
            // The canonical path is stored, so removal uses that form.
            putExtra(EXTRA_FILE_PATH, FileUtils.getCanonicalPathOf(file))
            putExtra(EXTRA_PIN_NOTIFICATION_ID, notificationId)
        }

        const val ACTION_UNPIN_NOTE = "writer_lite_note_unpin"
        const val EXTRA_FILE_PATH = "file_path"
        const val EXTRA_PIN_NOTIFICATION_ID = "pin_notification_id"
    }
}
