/*
 * Builds an archive from a list of files. execute prepares the target through
 * FileUtils2.ensureFile and opens an ArchiveWriter on the target's absolute path. It then adds one
 * ArchiveSource per input file in list order, sets sequential mode, writes and returns the target.
 * The writer is closed in a finally block, so it is released even when adding or writing throws.
 * Params is a value holder whose equality and hash depend on the target and the file list.
 */
package unnamed;

import java.io.File;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class FileArchiver implements UseCase<FileArchiver.Params, File> {

    @Override
    public Object execute(Params params, Continuation<? super File> continuation) {

        FileUtils2.ensureFile(params.getTarget(), false, 1, null);
        ArchiveWriter listFile = new ArchiveWriter(params.getTarget().getAbsolutePath());
        try {
            for (File file : params.getFiles()) {
                listFile.addEntry(new ArchiveSource(file.getAbsolutePath()));
            }
            listFile.setMode(ArchiveWriter.Mode.SEQUENTIAL);
            listFile.write();
        } finally {
            listFile.close();
        }
        return params.getTarget();
    }

    public static final class Params {
        public final File target;
        public final List<File> files;

        public Params(File target, List<? extends File> files) {
            // Both arguments must be non-null; getClass throws otherwise.
            target.getClass();
            files.getClass();
            this.target = target;
            this.files = (List<File>) files;
        }

        public final File getTarget() {
            return this.target;
        }

        public final List<File> getFiles() {
            return this.files;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Params)) {
                return false;
            }
            Params params = (Params) other;
            if (!Intrinsics.areEqual(this.target, params.target)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.files, params.files)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the target and list hashes, matching the two fields equals compares.
            int result = this.target.hashCode();
            return (result * 31) + this.files.hashCode();
        }

        @Override
        public String toString() {
            File file = this.target;
            final List<File> files = this.files;
            return "Params(target=" + file + ", list=" + files + ")";
        }
    }
}
