/*
 * Copies a local file into the app storage directory under a chosen name and returns a
 * FileTypefaceSource for the copy. It throws FileNotFoundException when the source is not a
 * regular file or the target cannot be obtained as a file. Every throwable is rethrown unchecked
 * through sneakyThrow. Params carries the file and an optional name, and getName falls back to the
 * file's own name.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import kotlin.coroutines.Continuation;

public final class LocalFileFetcher implements Task2<LocalFileFetcher.Params, FontSource> {

    @Override
    public Object invoke2(Params source,
         Continuation<? super FontSource> completion) {
        try {
            File local = source.getFile();
            if (!local.isFile()) {
                throw new FileNotFoundException();
            }
            String name = source.getName();

            // For Params(/x/a.ttf, null) the target is <storageDir>/a.ttf.
            File target = FileUtils.ensureFile(
                new File(AppContext.getInstance().getStorageDir(), name), false, 1, null);
            if (target == null || !target.isFile()) {
                throw new FileNotFoundException();
            }
            FileSink sink = FileReaders.instance.newBinarySink(target);
            sink.writeFrom(source.getFile());
            return new FileTypefaceSource(target, true);
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw keyword only lets the method compile.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged.
        throw (T) thrown;
    }

    public static final class Params {
        public final String name;

        public Params(File file, String name) {
            this.file = file;
            this.name = name;
        }

        public final File file;

        public final File getFile() {
            return this.file;
        }


        public final String getName() {
            // For a file /x/a.ttf, a null or empty name gives "a.ttf", and the name "b" gives "b".
            return (this.name != null && this.name.length() != 0) ? this.name : this.file.getName();
        }

        @Override
        public String toString() {
            return "Params(file=" + this.file + ", name=" + this.name + ")";
        }

        @Override
        public int hashCode() {
            // Combines the two hashes with multiplier 31, and a null name contributes 0.
            return this.file.hashCode() * 31 + (this.name == null ? 0 : this.name.hashCode());
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Params)) {
                return false;
            } else {
                Params params = (Params) other;
                // Compares the raw name, not getName, so Params(f, null) and Params(f, "") are
                // unequal even though both resolve to the same name.
                if (!Objects2.objectsEqual(this.file, params.file)) {
                    return false;
                } else {
                    return Objects2.objectsEqual(this.name, params.name);
                }
            }
        }
    }
}
