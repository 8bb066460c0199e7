/*
 * Copies a local file into a content Uri as a use case. exec opens an output stream on the
 * destination through the app's content resolver, writes the source file into it through a
 * document writer and returns Unit. When the resolver yields no stream, it logs a warning and
 * returns null instead. CopyParams is the value object pairing the source file with the
 * destination Uri, with equality and hashing over both.
 */
package unnamed;

import core.kit.CoreApp;
import android.net.Uri;


import java.io.File;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class FileToUriCopier implements UseCase<FileToUriCopier.CopyParams, Unit> {
    @Override
    public Object exec(FileToUriCopier.CopyParams input, Continuation<? super Unit> continuation) {
        // Try-with-resources closes the stream after writing or on failure, and skips closing when
        // the resolver returned null.
        try (OutputStream output = CoreApp.Companion.getInstance().getContentResolver()
            .openOutputStream(input.getDestination())) {
            if (output != null) {
                FileWriterFactory.instance
                    .newDocumentWriter(input.getSource())
                    .writeTo(output);
                return Unit.INSTANCE;
            }
            // The message embeds CopyParams.toString, so both the source path and the destination
            // Uri appear in the log.
            android.util.Log.w("FileToUriCopier", "Failed to write, params " + input);
            return null;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class CopyParams {
        public final File source;
        public final Uri destination;

        public CopyParams(File source, Uri destination) {
            this.source = source;
            this.destination = destination;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof FileToUriCopier.CopyParams)) {
                return false;
            } else {
                FileToUriCopier.CopyParams other = (FileToUriCopier.CopyParams) o;
                if (!Objects2.equal(this.source, other.source)) {
                    return false;
                } else if (!Objects2.equal(this.destination, other.destination)) {
                    return false;
                }
                return true;
            }
        }

        public final File getSource() {
            return this.source;
        }

        public final Uri getDestination() {
            return this.destination;
        }

        @Override
        public int hashCode() {
            // Both fields are dereferenced, so a null source or destination makes hashCode throw
            // NullPointerException.
            return 31 * this.source.hashCode() + this.destination.hashCode();
        }

        @Override
        public String toString() {
            File src = this.source;
            Uri dst = this.destination;
            return "Params(src=" + src + ", dst=" + dst + ")";
        }
    }
}
