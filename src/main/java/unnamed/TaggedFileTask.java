/*
 * A file copy task that carries an arbitrary caller tag. After the base class handles each
 * per-file copy or error callback, it forwards that callback to an optional listener.
 */
package unnamed;

import java.io.File;

public final class TaggedFileTask extends FileCopyTask {
    public Listener listener;
    public Object tag;

    public interface Listener {

        /**
         * Both listener methods do nothing by default, so an implementer overrides only the events
         * it needs.
         */
        default void onFileCopied(TaggedFileTask taskBase, File srcFile) {
        }

        default void onFileError(TaggedFileTask taskBase, File srcFile, Throwable error) {
        }
    }

    public TaggedFileTask(FileOperationBuilder builder, File[] builderSources) {
        super(builder, builderSources);
    }

    public final Object getTag() {
        return this.tag;
    }

    /**
     * Returns this, so the tag and listener setters can be chained.
     */
    public final TaggedFileTask setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public final TaggedFileTask setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onFileCopied(File srcFile) {
        super.onFileCopied(srcFile);
        // Reading the field once into a local keeps the null check and the call on the same
        // listener.
        Listener listener = this.listener;
        if (listener != null) {
            listener.onFileCopied(this, srcFile);
        }
    }

    @Override
    public void onFileError(File srcFile, Throwable error) {
        super.onFileError(srcFile, error);
        Listener listener = this.listener;
        if (listener != null) {
            listener.onFileError(this, srcFile, error);
        }
    }
}
