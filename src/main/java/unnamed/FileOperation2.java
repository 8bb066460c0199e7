package unnamed;

import java.io.File;

/**
 * An abstract file operation.
 */
public abstract class FileOperation2 {

    public final FileSettings settings;
    public final File[] files;
    public DeleteMode mode;
    public UniqueFileResolver listener;

    public FileOperation2(FileSettings settings, File[] files) {
        if (settings == null) {
            throw new NullPointerException();
        }
        if (files == null) {
            throw new NullPointerException();
        }
        this.settings = settings;
        this.files = files;
        // Mode and resolver are read once here; setMode can replace the mode later.
        mode = settings.getDeleteMode();
        listener = settings.getResolver();
    }

    /**
     * Sets the mode of this operation.
     *
     * @param mode The mode to set.
     */
    public final void setMode(DeleteMode mode) {
        if (mode == null) {
            throw new NullPointerException();
        }
        this.mode = mode;
    }

    /**
     * Returns the settings.
     *
     * @return The settings.
     */
    public final FileSettings getSettings() {
        return settings;
    }

    /**
     * Returns the original files this operation needs to process.
     *
     * @return The original files.
     */
    public final File[] getFiles() {
        // The same array is returned without a copy, so changes by callers affect this operation.
        return files;
    }

    /**
     * Creates a copier for the provided source.
     *
     * @param source The source.
     * @return The copier, configured with the resolver and, in delete mode, a cleanup listener; or null.
     */
    public final FileCopier process(File source) {
        if (source == null) {
            throw new NullPointerException();
        }
        FileCopier ret = new FileCopier(source, mode);
        // A null copier from the mode means nothing is configured and the caller gets null.
        if (ret == null) {
            return null;
        }
        ret.setStrategy(listener);
        // The cleanup interceptor is attached only in DELETE mode.
        if (mode == DeleteMode.DELETE) {
            ret.setInterceptor(new CleanupListener());
        }
        return ret;
    }

    /**
     * Deletes the origin file through the settings once the copier reports it.
     */
    public final class CleanupListener implements FileCopier.CopyInterceptor {

        @Override
        public void onBeforeDelete(FileCopier fileCopier, File origin, File destination) {
            if (fileCopier == null) {
                throw new NullPointerException();
            }
            if (origin == null) {
                throw new NullPointerException();
            }
            if (destination == null) {
                throw new NullPointerException();
            }
            // Both checks run before the origin is deleted; any exception they throw stops the
            // delete.
            fileCopier.checkNotSame(destination);
            fileCopier.checkNotParent(destination);
            getSettings().forFile(origin).deleteAll();
        }
    }
}
