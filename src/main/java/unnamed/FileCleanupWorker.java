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

/**
 * Deletes cache files and directories whose names are stored as string lists in the encrypted MMKV
 * store. Each key is removed once its entries are handled.
 */
public final class FileCleanupWorker extends BaseWorker {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }

    /**
     * Returns the child only if it exists, whether as a file or a directory.
     */
    public static final File findFile(File file, String str) {
        File file2 = new File(file, str);
        if (file2.exists()) {
            return file2;
        }
        return null;
    }

    public static final File findDirectory(File file, String str) {
        File file2 = new File(file, str);
        if (file2.isDirectory()) {
            return file2;
        }
        return null;
    }

    @Override
    public Object doWork(Unit unit, Continuation<? super Unit> continuation) {
        // When the app context is disabled, the cache and stored keys are left untouched.
        if (!AppContext.getInstance().isEnabled()) {
            return Unit.INSTANCE;
        }
        cleanCache();
        return Unit.INSTANCE;
    }

    public final void deleteEntries(File file, MmkvPreferences mmkvPreferences, String str) {
        Collection readStringList = readStringList(mmkvPreferences, str);
        if (readStringList == null || readStringList.isEmpty()) {
            return;
        }
        // Names that do not resolve to an existing directory under file are skipped.
        Sequence directories = FileSequences.mapNotNull(CollectionUtils4.asSequence(readStringList), p0 -> findDirectory(file, (String) p0));
        DeletionRunner.deleteFiles(MmkvConfigStore.getStaticValue().getDeleter(), file, directories.iterator(), null, 4, null);
    }

    // Keys starting with str name a directory below file; the files listed under the key are deleted from it.
    public final boolean deleteMatchingDirs(File file, MmkvPreferences mmkvPreferences, String str, DeletionRunner deletionRunner, String str2) {
        // A non-matching key returns false, so the caller can try the next prefix.
        if (!StringDecoder.startsWith(str2, str, false, 2, null)) {
            return false;
        }
        File resolveDirectory2 = resolveDirectory(file, str, str2);
        // This returns true even when the directory is gone, so the caller still removes the key.
        if (resolveDirectory2 != null && resolveDirectory2.isDirectory()) {
            Collection readStringList = readStringList(mmkvPreferences, str2);
            if (readStringList != null && !readStringList.isEmpty()) {
                DeletionRunner.deleteFiles(deletionRunner, resolveDirectory2, FileSequences.mapNotNull(CollectionUtils4.asSequence(readStringList), p0 -> findFile(resolveDirectory2, (String) p0)).iterator(), null, 4, null);
            }
            return true;
        }
        return true;
    }

    public final void cleanCache() {
        File cacheDir = AppContext.getInstance().getCacheDir();
        MmkvPreferences preferences = MmkvConfigStore.getStaticValue().get();
        // The exact key prefix + "/" lists directories directly inside the cache dir.
        String str = CachePrefixes.INSTANCE.getPrefix() + "/";
        for (String str2 : preferences.getAllKeys()) {
            if (KotlinStubsKt.objectsEqual(str2, str)) {
                deleteEntries(cacheDir, preferences, str);
            } else {
                // "sort_" keys use the main deleter, and prefix keys use the backup deleter. Keys
                // matching neither are kept.
                if (!deleteMatchingDirs(cacheDir, preferences, "sort_", MmkvConfigStore.getStaticValue().getDeleter(), str2) && !deleteMatchingDirs(cacheDir, preferences, CachePrefixes.INSTANCE.getPrefix(), MmkvConfigStore.getStaticValue().getBackupDeleter(), str2)) {
                    continue;
                }
            }
            preferences.remove(str2);
        }
    }

    public final File resolveDirectory(File file, String str, String str2) {
        // For example, with str "sort_" and key "sort_abc", this resolves to cacheDir/abc.
        String substring = str2.substring(str.length());
        File file2 = new File(file, substring);
        if (!file2.isDirectory()) {
            return null;
        }
        return file2;
    }

    public final List<String> readStringList(MmkvPreferences mmkvPreferences, String str) {
        byte[] decodeBytes = mmkvPreferences.getMmkv().decodeBytes(str);
        // A missing or empty value means there is nothing to delete.
        if (decodeBytes == null || decodeBytes.length == 0) {
            return null;
        }
        Parcel obtain = Parcel.obtain();
        obtain.unmarshall(decodeBytes, 0, decodeBytes.length);
        // unmarshall leaves the position at the end, so it must be reset before reading.
        obtain.setDataPosition(0);
        ArrayList<String> createStringArrayList = obtain.createStringArrayList();
        obtain.recycle();
        return createStringArrayList;
    }
}
