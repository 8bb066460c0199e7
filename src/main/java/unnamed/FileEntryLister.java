/*
 * Lists the direct children of a directory as StorageItem entries, each holding the file, its name
 * and its length. It runs as a use case called through exec.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class FileEntryLister implements UseCase {

    @Override
    public Object exec(Object dir, Continuation continuation) {
        // The untyped argument must be a File, or the cast throws ClassCastException. The listing
        // runs to completion without suspending on the continuation.
        return listEntries((File) dir, continuation);
    }

    public final StorageItem toEntry(File f) {
        String name = f.getName();
        name.getClass();
        return new StorageItem(f, name, f.length());
    }

    public Object listEntries(File dir, Continuation<? super List<StorageItem>> continuation) {
        // listFiles returns null when dir is not a readable directory, which yields an empty list
        // instead of an error. Subdirectories are included like files, in listFiles order, without
        // sorting.
        File[] files = dir.listFiles();
        if (files != null) {
            Collection<StorageItem> destination = new ArrayList<>();

            for (File file : files) {
                file.getClass();
                StorageItem entry = toEntry(file);
                if (entry != null) {
                    destination.add(entry);
                }
            }

            return (List<StorageItem>) destination;
        } else {
            return kotlin.collections.CollectionsKt.emptyList();
        }
    }
}
