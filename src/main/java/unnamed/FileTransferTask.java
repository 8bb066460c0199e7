package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class FileTransferTask implements UseCase<FileTransferTask.Params, File[]> {

    @Override
    public Object exec(Params params, Continuation<? super File[]> continuation) {
        File[] files = params.getFiles().toArray(new File[0]);
        return FileWriterFactory.instance.openZipArchive(Arrays.copyOf(files, files.length)).copyInto(params.getFile());
    }
    public static final class Params {
        public final File file;
        public final List<File> files;

        public Params(File file, List<? extends File> files) {
            // getClass() throws NullPointerException for a null file or list.
            file.getClass();
            files.getClass();
            this.file = file;
            this.files = (List) files;
        }

        public final File getFile() {
            return this.file;
        }

        public final List<File> getFiles() {
            return this.files;
        }
    }
}
