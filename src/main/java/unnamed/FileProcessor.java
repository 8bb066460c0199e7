/*
 * Extends the file deleter with an optional listener and a free-form payload object. After the
 * base class handles a deletion or an error, the override forwards the same file, plus the error,
 * to the listener if one is set. A successful deletion is reported through the listener's onStart.
 * The setters return this, so the listener and payload can be set in one chained expression.
 */
package unnamed;

import java.io.File;

public final class FileProcessor extends FileDeleter {
    public Object payload;
    public Listener listener;

    public FileProcessor(FileSettings settings, File[] requestFiles) {
        super(settings, requestFiles);
    }

    @Override
    public void onDeleted(File f) {
        super.onDeleted(f);
        // Reads the field once, so the null check and the call use the same listener.
        Listener listener = this.listener;
        if (listener != null) {
            listener.onStart(this, f);
        }
    }

    @Override
    public void onError(File f, Throwable error) {
        super.onError(f, error);
        Listener listener = this.listener;
        if (listener != null) {
            listener.onError(this, f, error);
        }
    }

    public interface Listener {
        /**
         * Both callbacks default to doing nothing, so a listener may override just one of them.
         */
        default void onStart(FileProcessor processor, File file) {
        }

        default void onError(FileProcessor processor, File file, Throwable throwable) {
        }
    }

    public final FileProcessor setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public final FileProcessor setPayload(Object payload) {
        this.payload = payload;
        return this;
    }

    public final Object getPayload() {
        return this.payload;
    }
}
