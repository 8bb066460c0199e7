/*
 * Background job that deletes cache entries recorded in an MMKV store, doing nothing while the app
 * instance reports itself disabled. cleanCache walks every stored key; each value is a
 * Parcel-marshalled list of names, decoded by readStringList. The key equal to the cache prefix
 * plus "/" lists directories directly under the cache dir. Keys starting with "sort_" or with the
 * cache prefix name a subdirectory whose listed files are deleted, using the regular or the backup
 * deleter respectively. Every handled key is removed from the store afterwards, and keys matching
 * none of these patterns are kept.
 */
package unnamed;

import android.os.Parcel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.sequences.Sequence;

public final class FileCleanupWorker extends BaseWorker {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }

    /**
     * Returns null for names that no longer exist, so mapNotNull drops them before deletion.
     */
    public static final File findFile(File file, String name) {
        File child = new File(file, name);
        if (child.exists()) {
            return child;
        }
        return null;
    }

    /**
     * Unlike findFile, this accepts only directories; a plain file with that name is skipped.
     */
    public static final File findDirectory(File file, String name) {
        File child = new File(file, name);
        if (child.isDirectory()) {
            return child;
        }
        return null;
    }

    @Override
    public Object doWork(Unit unit, Continuation<? super Unit> continuation) {
        // When disabled, the job still completes normally and simply skips the cleanup.
        if (!AppContext.getInstance().isEnabled()) {
            return Unit.INSTANCE;
        }
        cleanCache();
        return Unit.INSTANCE;
    }

    /**
     * Deletes the directories whose names are listed under key, passing file as the root to the
     * deleter; a missing or empty list deletes nothing.
     */
    public final void deleteEntries(File file, MmkvPreferences mmkvPreferences, String key) {
        Collection names = readStringList(mmkvPreferences, key);
        if (names == null || names.isEmpty()) {
            return;
        }
        Sequence directories = FileSequences.mapNotNull(CollectionUtils4.asSequence(names), name -> findDirectory(file, (String) name));
        DeletionRunner.deleteFiles(MmkvConfigStore.getStaticValue().getDeleter(), file, directories.iterator(), null, 4, null);
    }

    // Keys starting with prefix name a directory below file; the files listed under the key are deleted from it.
    public final boolean deleteMatchingDirs(File file, MmkvPreferences mmkvPreferences, String prefix, DeletionRunner deletionRunner, String key) {
        // False only when the key lacks the prefix, which lets the caller try the next prefix. A
        // matching key returns true even when its directory is missing or its list is empty, so
        // that key is still removed.
        if (!StringDecoder.startsWith(key, prefix, false, 2, null)) {
            return false;
        }
        File directory = resolveDirectory(file, prefix, key);
        if (directory != null && directory.isDirectory()) {
            Collection names = readStringList(mmkvPreferences, key);
            if (names != null && !names.isEmpty()) {
                DeletionRunner.deleteFiles(deletionRunner, directory, FileSequences.mapNotNull(CollectionUtils4.asSequence(names), name -> findFile(directory, (String) name)).iterator(), null, 4, null);
            }
            return true;
        }
        return true;
    }

    public final void cleanCache() {
        File cacheDir = AppContext.getInstance().getCacheDir();
        MmkvPreferences preferences = MmkvConfigStore.getStaticValue().get();
        // With a prefix of X, this key is exactly "X/"; the equality check on it runs first, so it
        // is never handled by the prefix-based branch below, even though it also starts with the
        // prefix.
        String cacheDirKey = CachePrefixes.INSTANCE.getPrefix() + "/";
        for (String key : preferences.getAllKeys()) {
            if (KotlinStubsKt.objectsEqual(key, cacheDirKey)) {
                deleteEntries(cacheDir, preferences, cacheDirKey);
            } else {
                // A key is handled if either prefix matches, "sort_" first with the regular
                // deleter and then the cache prefix with the backup deleter; keys matching neither
                // skip the removal below.
                if (!deleteMatchingDirs(cacheDir, preferences, "sort_", MmkvConfigStore.getStaticValue().getDeleter(), key) && !deleteMatchingDirs(cacheDir, preferences, CachePrefixes.INSTANCE.getPrefix(), MmkvConfigStore.getStaticValue().getBackupDeleter(), key)) {
                    continue;
                }
            }
            // Reached only for handled keys, so each recorded list is cleared after its deletion
            // has been started.
            preferences.remove(key);
        }
    }

    public final File resolveDirectory(File file, String prefix, String key) {
        // For example, with prefix "sort_" and key "sort_abc", this resolves to cacheDir/abc.
        File directory = new File(file, key.substring(prefix.length()));
        if (!directory.isDirectory()) {
            return null;
        }
        return directory;
    }

    public final List<String> readStringList(MmkvPreferences mmkvPreferences, String key) {
        byte[] bytes = mmkvPreferences.getMmkv().decodeBytes(key);
        // A missing or empty value yields null, which every caller treats as nothing to delete.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // Unmarshalling leaves the position at the end of the data, so it must be reset to 0
        // before the list can be read.
        parcel.setDataPosition(0);
        ArrayList<String> names = parcel.createStringArrayList();
        // The list has already been copied out, so the parcel can be returned to the pool before
        // returning.
        parcel.recycle();
        return names;
    }
}
