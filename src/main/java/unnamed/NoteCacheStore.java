/*
 * Process-wide store of pinned notes and of the note folder, kept in static fields. Notes live in
 * an insertion-ordered map keyed by note key, and every add or remove rewrites the persisted key
 * set in MmkvConfigStore. loadNotes rebuilds the map from that set and registers each note, and
 * refreshNotes registers the unpin broadcast receiver before loading. resolveNoteDir caches the
 * folder File and publishes it to dirLiveData whenever the root directory or folder name changes.
 */
package unnamed;

import core.kit.CoreApp;
import android.content.IntentFilter;


import java.io.File;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

public final class NoteCacheStore {

    public static final NoteCacheStore instance;

    public static final LiveData<File> dirLiveData;

    public static final Map<String, PinnedNote> notesByKey;

    /**
     * Together with cachedKey and cachedFile, holds the inputs and result of the last
     * resolveNoteDir call.
     */
    public static File cachedDir;

    public static File cachedFile;

    public static String cachedKey;

    static {
        instance = new NoteCacheStore();
        dirLiveData = new androidx.lifecycle.MutableLiveData<>();
        notesByKey = new LinkedHashMap<>();
    }

    public final PinnedNote findNote(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return notesByKey.get(key);
    }

    public final LiveData<File> getDirLiveData() {
        return dirLiveData;
    }

    public final void refreshNotes() {
        registerUnpinReceiver();
        loadNotes();
    }

    public final void addNote(String key, int noteId) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A key already present is ignored, so an existing note is not replaced or persisted
        // again.
        if (findNote(key) != null) {
            return;
        }

        PinnedNote entry = new PinnedNote(key, noteId);
        notesByKey.put(key, entry);
        // The note persists itself, then the full key set is rewritten.
        entry.persist();
        persistNoteKeys();
    }

    public final boolean removeNote(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        PinnedNote entry = notesByKey.remove(key);
        if (entry == null) {
            return false;
        }

        // Unregisters the note before the key set is rewritten without it.
        entry.unregister();
        persistNoteKeys();
        return true;
    }

    public final void clearNotes() {
        for (PinnedNote entry : notesByKey.values()) {
            entry.unregister();
            // Each note id goes back to the notification helper before the map is emptied.
            NoteNotificationHelper.INSTANCE.reserveNoteId(entry.getNoteId());
        }

        notesByKey.clear();
        // Writes an empty set directly instead of going through persistNoteKeys.
        MmkvConfigStore.getConstValue().setPinnedNotes(kotlin.collections.SetsKt.emptySet());
    }

    public final void persistNoteKeys() {
        Collection<PinnedNote> values = notesByKey.values();
        Set<String> keys = new LinkedHashSet<>();

        for (PinnedNote entry : values) {
            if (entry != null) {
                // Each note is stored as its toString form, which loadNotes parses back with
                // PinnedNote.Companion.fromKey.
                keys.add(entry.toString());
            }
        }

        MmkvConfigStore.getConstValue().setPinnedNotes(keys);
    }

    public final void loadNotes() {
        Iterable<String> keys = MmkvConfigStore.getConstValue().getPinnedNotes();
        if (keys != null) {
            for (String key : keys) {
                PinnedNote entry = PinnedNote.Companion.fromKey(key);
                // Entries that fail to parse or are not valid are skipped, and a stored key equal
                // to one already in the map replaces it.
                if (entry != null && entry.isValid()) {
                    notesByKey.put(entry.getKey(), entry);
                }
            }
        }

        // Every note in the map is registered, including ones present before this call.
        for (Map.Entry<String, PinnedNote> entry : notesByKey.entrySet()) {
            entry.getValue().register();
        }
    }

    public final void registerUnpinReceiver() {
        // Each call registers a new receiver instance.
        UnpinNotificationReceiver receiver = new UnpinNotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("writer_lite_note_unpin");

        CoreApp instance = CoreApp.Companion.getInstance();
        // Flag 4: the receiver is not exported to other apps.
        androidx.core.content.ContextCompat.registerReceiver(instance, receiver, filter, androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public final NumberedFileManager createDirSource() {
        File dir = resolveNoteDir();
        return new NumberedFileManager(dir);
    }

    public final File resolveNoteDir() {
        File currentFile = cachedFile;
        // The root is compared by reference below, so a different File object for the same path
        // counts as a change and rebuilds the cache.
        File dir = AppDirectories.INSTANCE.resolveRootDir();
        String dirName = MmkvConfigStore.getConstValue().getNoteDirNameNonNull();

        // Reuse the cached file while the root and the folder name are unchanged.
        if (currentFile != null && cachedDir == dir && Objects2.objectsEqual(cachedKey, dirName)) {
            return currentFile;
        }

        File file = new File(dir, dirName);
        cachedDir = dir;
        cachedKey = dirName;
        cachedFile = file;
        // Observers get a new value only when the folder is recomputed, not on cache hits.
        LiveDataUtils.publish(dirLiveData, file);
        return file;
    }
}
