/*
 * Lists the subdirectories of a directory as folder-picker items sorted by name in ascending
 * order. The untyped Flow2 load entry casts its argument to File and delegates to the typed
 * overload.
 */
package unnamed;

import core.writer.util.file.FileType;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.Continuation;

public final class FileListLoader2 implements Flow2 {
    @Override
    public Object load(Object directory, Continuation continuation) {
        return load((File) directory, continuation);
    }

    public Object load(File directory, Continuation<? super List<FolderPickerItem>> continuation) {
        File[] children = directory.listFiles(FileType.DIR);
        List fileList;
        // listFiles returns null when the path is not a readable directory, so an empty list is
        // used and the result is an empty item list.
        if (children == null || (fileList = ArrayHelpers.toMutableList(children)) == null) {
            fileList = new ArrayList();
        }

        ListSorter.sort(fileList, FileComparators.NAME_ASC.comparator());
        Collection items = new ArrayList(CollectionSizes.sizeOf(fileList, 10));

        for (File file : (Iterable<? extends File>) fileList) {
            items.add(new FolderPickerItem(Objects.requireNonNull(file), Objects.requireNonNull(file.getName())));
        }

        // The result is returned directly without suspending, and the continuation is never used.
        return items;
    }
}
