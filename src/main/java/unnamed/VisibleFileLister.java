/*
 * Suspending use case that walks a folder tree top-down, skipping hidden entries, turns what
 * remains into file nodes with a FileNodeFactory rooted at the same folder, and wraps them in a
 * ChildGroup with the chapter sorting mode from the config store. The result is returned directly
 * rather than through the continuation.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.sequences.SequencesKt;

public final class VisibleFileLister implements UseCase<FileRef, ChildGroup> {
    public static boolean isVisible(File file) {
        return !file.isHidden();
    }

    @Override
    public Object exec(FileRef file, Continuation<? super ChildGroup> child) {
        File sequence = file.getRoot();
        // onEnter keeps the walk out of hidden directories, and filter also drops hidden files
        // from the sequence.
        List result = (List)FileSequences.toFileList(SequencesKt.filter(FilesKt.walk(file.getRoot(), FileWalkDirection.TOP_DOWN)
                .onEnter((filename) -> isVisible(filename)), (entry) -> isVisible(entry)), new FileNodeFactory(sequence));
        // An ArrayList or LinkedList is passed as it is; any other list type is first copied into
        // a mutable list.
        ChildGroup data = new ChildGroup(file,
                !(result instanceof ArrayList) && !(result instanceof LinkedList) ? CollectionsKt.toMutableList(result) : result,
                MmkvConfigStore.getConstValue().getChapterSortingMode());
        ChildGroup collectAll = data;
        // Called only for its effect; its return value is discarded and the group itself is
        // returned.
        data.getSortedChildren();
        return collectAll;
    }

}
