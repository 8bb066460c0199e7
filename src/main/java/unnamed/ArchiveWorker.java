/*
 * Writes a list of input files into one archive at a target path and returns that target, with
 * Params bundling the two values and giving them value-based equality. exec prepares the target
 * file and opens an ArchiveWriter on its absolute path. It wraps each input in an AudioInputReader
 * and adds them in list order. It then switches the writer to sequential mode and finishes it.
 */
package unnamed;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class ArchiveWorker implements UseCase<ArchiveWorker.Params, File> {
    public static final class Params {

        public final File target;
        public final List<File> files;

        public Params(File target, List<? extends File> list) {
            this.target = target;
            // The list is only cast, not copied, so later changes to the caller's list show
            // through here.
            this.files = (List<File>) list;
        }

        public final File getTarget() {
            return this.target;
        }

        public final List<File> getFiles() {
            return this.files;
        }

        @Override
        public int hashCode() {
            // Computed as the target's hash times 31 plus the list's hash, matching equals, which
            // compares the same two fields.
            return this.target.hashCode() * 31 + this.files.hashCode();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Params)) {
                return false;
            }
            Params params = (Params) object;
            if (!Objects2.equals(this.target, params.target)) {
                return false;
            }
            if (!Objects2.equals(this.files, params.files)) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            File target = this.target;
            List files = this.files;
            return "Params(target="+target+", list="+files+")";
        }
    }

    @Override
    public Object exec(Params params, Continuation<? super File> continuation) {
        FileUtils.ensureFile(params.getTarget(), false, 1, null);
        ArchiveWriter out = new ArchiveWriter(params.getTarget().getAbsolutePath());
        try {
            for (File file : params.getFiles()) {
                out.add(new AudioInputReader(file.getAbsolutePath()));
            }

            out.setMode(ArchiveWriter.Mode.SEQUENTIAL);
            out.finish();
        } finally {
            // Closing in finally releases the writer even when adding an input or finishing
            // throws.
            out.close();
        }
        return params.getTarget();
    }
}
