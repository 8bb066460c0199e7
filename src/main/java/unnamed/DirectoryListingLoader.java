/*
 * Walks the same name-sorted children twice, keeping each directory first and then each text file.
 * Text files carry their modified time and base name. Children that are neither kind are dropped.
 */
package unnamed;

import core.writer.util.file.FileType;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Lists the contents of a directory: subdirectories first, then text files,
 * both taken from the listing sorted by name.
 */
public final class DirectoryListingLoader implements UseCase<File, List<? extends Object>> {

    @Override
    public Object exec(File input, Continuation<? super List<? extends Object>> completion) {
        File[] children = input.listFiles();
        List<File> sorted;
        // listFiles returns null for a non-directory or on an I/O error, so an empty list is
        // sorted instead and an empty result follows.
        if (children == null || (sorted = kotlin.collections.ArraysKt.toMutableList(children)) == null) {
            sorted = new ArrayList<File>();
        }
        ListSorter.sort(sorted, SortOrder2.NAME_ASC.getComparator());

        List<Object> result = new ArrayList<>();
        for (File child : sorted) {
            if (FileType.DIR.accept(child)) {
                result.add(new FolderItem(child));
            }
        }
        for (File child : sorted) {
            if (FileType.TXT.accept(child)) {
                result.add(new StampFile(child, child.lastModified(), kotlin.io.FilesKt.getNameWithoutExtension(child)));
            }
        }
        // The list is returned directly and completion is never used.
        return result;
    }
}
