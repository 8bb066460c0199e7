/*
 * Deletes the files of a collection for good through an append archive, then removes each file
 * that was actually deleted from the recycle bin's index.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;

import kotlin.coroutines.Continuation;

public final class FileListMapper implements UseCase<FileCollection, boolean[]> {
    @Override
    public Object exec(FileCollection fileCollection, Continuation<? super boolean[]> continuation) {
        FileWriterFactory fileWriter = FileWriterFactory.instance;
        File[] closeable = fileCollection.getFiles();
        // The archive gets a copy of the array, and the returned flags line up with the files by
        // position.
        boolean[] deleted = fileWriter.openAppendArchive(Arrays.copyOf(closeable, closeable.length)).deleteAll();
        // A scrap deleted for good leaves the bin's index too, as a restored one does.
        for (int i = 0; i < deleted.length; i++) {
            if (deleted[i]) {
                RecycleBin.INSTANCE.removeTrash(closeable[i].getName());
            }
        }
        return deleted;
    }
}
