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
public final class DirectoryListingLoader implements Flow2<File, List<? extends Object>> {

    @Override
    public Object loadEntries(File input, Continuation<? super List<? extends Object>> completion) {
        File[] children = input.listFiles();
        List<File> sorted;
        // listFiles gives null when input is not a readable directory. The result is then an empty
        // list.
        if (children == null || (sorted = ByteArrays.toList(children)) == null) {
            sorted = new ArrayList<File>();
        }
        // Sorting once before both passes keeps each group in name order.
        ListSorter.sort(sorted, FileSort.NAME_ASC.comparator());

        List<Object> result = new ArrayList<>();
        // Two passes over the same list put every directory ahead of every text file.
        for (File child : sorted) {
            if (FileType.DIR.accept(child)) {
                result.add(new DirectoryEntry(child));
            }
        }
        for (File child : sorted) {
            if (FileType.TXT.accept(child)) {
                result.add(new StampFile(child, 0L, null, 6, null));
            }
        }
        return result;
    }
}
