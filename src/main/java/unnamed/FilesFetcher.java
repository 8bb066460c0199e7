/*
 * Use case that wraps a list of files into a FileFactory file collection and returns the result of
 * making it relative to a directory. exec completes synchronously without using its continuation.
 */
package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class FilesFetcher implements UseCase<FilesFetcher.Params, File[]> {
    @Override
    public Object exec(FilesFetcher.Params params, Continuation<? super File[]> continuation) {
        FileFactory factory = FileFactory.instance;
        File[] files = params.getFiles().toArray(new File[0]);
        // The list becomes an array that is copied once more before being handed to
        // newFileCollection.
        return factory.newFileCollection(Arrays.copyOf(files, files.length)).relativeTo(params.getDirectory());
    }

    public static final class Params {
        public final File directory;
        public final List<File> files;

        public Params(File directory, List<? extends File> files) {
            super();
            this.directory = directory;
            this.files = (List<File>) files;
        }

        public final File getDirectory() {
            return this.directory;
        }

        public final List<File> getFiles() {
            return this.files;
        }
    }
}
