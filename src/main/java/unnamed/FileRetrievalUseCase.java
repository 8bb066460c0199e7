/*
 * Downloads a file by id through the owner's client into a local destination and returns whatever
 * the downloader returns. Params pairs the id with the destination and compares instances by both.
 */
package unnamed;

import java.io.File;
import kotlin.coroutines.Continuation;

public final class FileRetrievalUseCase extends OwnedBase<FileRetrievalUseCase.Params, File> {

    /**
     * Downloads the file with the given id into the destination file.
     *
     * Fails with <code>StorageErrors.BAD_FILE</code> if the destination file cannot be resolved.
     */
    @Override
    public Object execute(final Params Params, final Continuation<? super File> continuation) {
        try {
            // A null from ensureFile becomes the BAD_FILE storage error before any download
            // starts.
            final File dst = FileUtils2.ensureFile(Params.getDst(), false, 1, null);
            if (dst == null) {
                throw StorageErrors.toException(StorageErrors.BAD_FILE, null, 1, null);
            }
            return DropboxDownloader.INSTANCE.download(super.getOwner().getClient(), Params.getFileId(), dst);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so nothing is checked and the original
        // throwable is thrown. The RuntimeException return type only lets callers write throw in
        // front of the call.
        throw (T) thrown;
    }

    public static final class Params {
        public final String fileId;
        public final File dst;

        public Params(final String fileId, final File dst) {
            this.fileId = fileId;
            this.dst = dst;
        }

        public final String getFileId() {
            return fileId;
        }

        public final File getDst() {
            return dst;
        }

        public String toString() {
            return "Params(fileId=" + fileId + ", dst=" + dst + ")";
        }

        public int hashCode() {
            // Both fields are dereferenced, so a null id or destination makes hashing throw.
            int result = fileId.hashCode();
            result = result * 31 + dst.hashCode();
            return result;
        }

        public boolean equals(final Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Params)) {
                return false;
            }
            final Params Params = (Params) object;
            if (!KotlinStubsKt.objectsEqual(fileId, Params.fileId)) {
                return false;
            }
            if (!KotlinStubsKt.objectsEqual(dst, Params.dst)) {
                return false;
            }
            return true;
        }
    }
}
