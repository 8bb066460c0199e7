/*
 * Use case that copies a given file into the fonts directory under a chosen name, then returns a
 * TypefaceFileLoader built on the copy. exec checks the source, creates the target, writes the
 * content, and rethrows any failure unchecked. exec returns its result directly. FileLoadParams
 * carries the source file and an optional name, which falls back to the file's own name.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;

public final class FileLoader implements UseCase<FileLoader.FileLoadParams, LoadedFile> {
    @NonNull
    @Override
    public Object exec(@NonNull FileLoader.FileLoadParams fileLoadParams, @NonNull Continuation<? super LoadedFile> continuation) {
        try {
            File file = fileLoadParams.getFile();
            // A missing path and a directory both end in FileNotFoundException.
            if (file.isFile()) {
                // The copy's name comes from getName(), so a null or empty params name reuses the
                // source file's name.
                File sessionFile = FileUtils.ensureFile(new File(AppDirectories.createFontsDir(), fileLoadParams.getName()), false, 1, null);
                // ensureFile may give null; both null and a path that is not a regular file end in
                // FileNotFoundException.
                if (sessionFile != null && sessionFile.isFile()) {
                    FileWriterFactory.instance.newTextWriter(sessionFile).writeFrom(file);
                    return new TypefaceFileLoader(sessionFile, true);
                } else {
                    throw new FileNotFoundException();
                }
            } else {
                throw new FileNotFoundException();
            }
        } catch (Throwable throwable) {
            // Every failure, checked or not, leaves as the original exception, without wrapping
            // and without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the checked exception escapes as is; this method
        // never returns normally.
        throw (T) throwable;
    }

    public static final class FileLoadParams {
        @NonNull
        public final File file;
        public final String name;

        public FileLoadParams(@NonNull File file, String name) {
            this.file = file;
            this.name = name;
        }

        @NonNull
        public final File getFile() {
            return this.file;
        }

        public final String getName() {
            String result = this.name;
            // Example: name "" with file /x/a.ttf gives "a.ttf".
            if (result == null || result.length() == 0) {
                result = this.file.getName();
            }
            return result;
        }

        @NonNull
        public String toString() {
            return "Params(file=" + this.file + ", name=" + this.name + ")";
        }

        @Override
        public int hashCode() {
            int result = this.file.hashCode();
            result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
            return result;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof FileLoadParams)) {
                return false;
            } else {
                FileLoadParams params = (FileLoadParams) other;
                // Equality compares the raw name, not getName(): params with a null name and
                // params naming the file's own name are unequal, though both resolve to the same
                // name.
                return !Objects2.equal(this.file, params.file) ? false : Objects2.equal(this.name, params.name);
            }
        }
    }
}
