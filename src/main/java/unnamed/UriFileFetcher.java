/*
 * Use case that copies the content behind a Uri into a local file and returns that file,
 * completing synchronously without using its continuation. A file given in Params is the target;
 * otherwise resolveFile names one in the app's files directory after the Uri, or falls back to the
 * app's default file. Params has value equality over both fields.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class UriFileFetcher implements UseCase<UriFileFetcher.Params, File> {
    @Override
    public Object exec(UriFileFetcher.Params params, Continuation<? super File> continuation) {
        File file = params.getFile();
        if (file == null) {
            file = this.resolveFile(params.getUri());
        }

        // The Uri is the copy source here; resolveFile used it only to derive a name.
        FileFactory.instance.newBinarySink(file).writeFrom(params.getUri());
        return file;
    }

    public final File resolveFile(Uri uri) {
        String name = MediaUris.extractSafeName(uri);
        // A null or empty name falls back to the default file rather than building a path with no
        // name in the files directory.
        if (name != null && name.length() != 0) {
            File parentDir = AppContext.getInstance().getFilesDir();
            return new File(parentDir, name);
        }
        return AppContext.getInstance().getDefaultFile();
    }

    public static final class Params {
        public final Uri uri;
        public final File file;

        public Params(Uri uri, File file) {
            super();
            this.uri = uri;
            this.file = file;
        }

        public final Uri getUri() {
            return this.uri;
        }

        public final File getFile() {
            return this.file;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (other instanceof UriFileFetcher.Params) {
                    UriFileFetcher.Params that = (UriFileFetcher.Params) other;
                    if (Intrinsics.areEqual(this.uri, that.uri) && Intrinsics.areEqual(this.file, that.file)) {
                        return true;
                    }
                }

                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = this.uri.hashCode();
            // A null file adds 0, while uri is hashed directly.
            result = result * 31 + (this.file == null ? 0 : this.file.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "Params(uri=" + this.uri + ", file=" + this.file + ")";
        }
    }
}
