package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class VisibleFileLister implements Converter4<BookFile, ChildGroup> {
    public static boolean isVisible(File file) {
        return !file.isHidden();
    }

    @Override
    public Object listFiles(BookFile file, Continuation<? super ChildGroup> child) {
        File sequence = file.getRoot();
        // Hidden files are filtered out by isVisible; each remaining file becomes a node built
        // against the root.
        List result = (List)FileSequences.toFileList(FileLoaders.createFileLoader(file.getRoot(),
                null,
                (filename) -> isVisible(filename),
                null,
                null,
                0,
                29,
                null), new FileNodeFactory(sequence));
        // ArrayList and LinkedList results are passed on as they are; any other list type is first
        // copied into a mutable list.
        ChildGroup data = new ChildGroup(file,
                !(result instanceof ArrayList) && !(result instanceof LinkedList) ? ListConversions.toMutableList(result) : result,
                MmkvConfigStore.getSortPreferences().getSortOrder());
        ChildGroup collectAll = data;
        // The result is discarded; the same ChildGroup is returned.
        data.getSortedChildren();
        return collectAll;
    }

}
