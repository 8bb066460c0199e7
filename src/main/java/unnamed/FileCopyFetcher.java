/*
 * Copies a source file into a destination and returns the destination. CopyParams is an immutable
 * pair compared by both files; exec writes the source through a text writer opened on the
 * destination and returns the File directly without using the continuation.
 */
package unnamed;

import java.io.File;
import kotlin.coroutines.Continuation;

public final class FileCopyFetcher implements UseCase<FileCopyFetcher.CopyParams, File> {

    public static final class CopyParams {
        public final File destination;
        public final File source;

        public CopyParams(File source, File destination) {
            // getClass makes a null argument throw NullPointerException before any field is set.
            source.getClass();
            destination.getClass();
            this.source = source;
            this.destination = destination;
        }

        public final File getDestination() {
            return this.destination;
        }

        public final File getSource() {
            return this.source;
        }

        @Override
        public int hashCode() {
            // Source hash times 31 plus destination hash, so swapping the two files usually
            // changes the hash.
            return (this.source.hashCode() * 31) + this.destination.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CopyParams)) {
                return false;
            }
            CopyParams copyParams = (CopyParams) other;
            // Both files must match under Objects2.objectsEqual, consistent with hashCode.
            if (!Objects2.objectsEqual(this.source, copyParams.source)) {
                return false;
            }
            if (!Objects2.objectsEqual(this.destination, copyParams.destination)) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            File soFSource = this.source;
            File soFDest = this.destination;
            return "Params(src=" + soFSource + ", dst=" + soFDest + ")";
        }
    }

    @Override
    public Object exec(CopyParams copyParams, Continuation<? super File> continuation) {
        CopyParams params = copyParams;
        // The writer comes from the shared FileWriterFactory.instance.
        FileWriterFactory readers = FileWriterFactory.instance;
        // The source is copied into a writer opened on the destination. Any failure propagates to
        // the caller.
        readers.newTextWriter(params.getDestination()).writeFrom(params.getSource());
        return params.getDestination();
    }
}
