/*
 * Lists a directory's entries as StorageItem records holding each file, its name and its length.
 * The result is returned directly, without using the continuation.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.Continuation;

public final class FileLister implements Converter4 {
    @Override
    public Object listFiles(Object dir, Continuation continuation) {
        return listFiles((File) dir, continuation);
    }

    public final StorageItem toFileEntry(File file) {
        return new StorageItem(file, Objects.requireNonNull(file.getName()), file.length());
    }

    public Object listFiles(File dir, Continuation<? super List<StorageItem>> $completion) {
        // File.listFiles returns null when the path is not a directory or cannot be read, and that
        // case yields CollectionDefaults.empty() instead of a list.
        final File[] files = dir.listFiles();

        if (files != null) {
            final Collection<StorageItem> entries = new ArrayList<>();
            for(File e : files) {
                final StorageItem sil = this.toFileEntry(e);
                if (sil != null) entries.add(sil);
            }
            return entries;
        }
        return CollectionDefaults.empty();
    }
}
