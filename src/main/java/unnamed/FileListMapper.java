package unnamed;

import java.io.File;
import java.util.Arrays;

import kotlin.coroutines.Continuation;

public final class FileListMapper implements UseCase<FileCollection, boolean[]> {
    @Override
    public Object exec(FileCollection fileCollection, Continuation<? super boolean[]> continuation) {
        FileWriterFactory fileWriter = FileWriterFactory.instance;
        File[] closeable = fileCollection.getFiles();
        // Hands the callee a copy, so it never touches the array returned by getFiles.
        return fileWriter.openAppendArchive(Arrays.copyOf(closeable, closeable.length)).deleteAll();
    }
}
