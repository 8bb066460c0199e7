package unnamed;

import java.io.File;

import kotlin.text.StringsKt;

/**
 * A note pinned to the notification bar: the note's file path (its key) and the ongoing notice's
 * id. It is stored as its toString form, "<id>:<path>", which fromKey reads back.
 */
public final class PinnedNote {
    public static final Companion Companion = new Companion();

    public final String key;
    public final int noteId;

    public PinnedNote(String key, int noteId) {
        this.key = key;
        this.noteId = noteId;
    }

    public final String getKey() {
        return key;
    }

    public final int getNoteId() {
        return noteId;
    }

    /** Valid while its id lies in the pinned notes' range and its note is still a file. */
    public final boolean isValid() {
        return NoteNotificationHelper.INSTANCE.isNotificationId(noteId) && new File(key).isFile();
    }

    /** A newly pinned note: its notice is shown at once. */
    public final void persist() {
        register();
    }

    /** Shows the note's ongoing notice, the start of its text as summary. */
    public final void register() {
        File file = new File(key);
        String text = file.isFile() ? new FileTextReader(file).readText() : "";
        NoteNotificationHelper.INSTANCE.showNotification(file, StringsKt.take(text, 256), noteId);
    }

    /** Takes the note's notice away. */
    public final void unregister() {
        NoteNotificationHelper.INSTANCE.cancel(noteId);
    }

    @Override
    public String toString() {
        return noteId + ":" + key;
    }

    public static final class Companion {
        /** Null for a stored form that is not "<id>:<path>". */
        public final PinnedNote fromKey(String stored) {
            int colon = stored.indexOf(':');
            Integer id = colon > 0 ? StringsKt.toIntOrNull(stored.substring(0, colon)) : null;
            if (id == null || colon == stored.length() - 1) {
                return null;
            }
            return new PinnedNote(stored.substring(colon + 1), id);
        }
    }
}
