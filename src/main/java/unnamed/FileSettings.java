package unnamed;

import java.io.File;

/**
 * What the file operations share: the mode for an existing destination, the resolver that names a
 * new file beside an existing one, and the copy handler.
 */
public final class FileSettings {
    private DeleteMode mode = DeleteMode.APPEND;
    private UniqueFileResolver resolver;
    private RecursiveCopier.ErrorHandler2 copier;
    private final FileDeleter.DeleteStrategy deleteStrategy = new FileDeleter.DefaultDeleteStrategy();

    public DeleteMode getDeleteMode() {
        return mode;
    }

    public void setMode(DeleteMode mode) {
        mode.getClass();
        this.mode = mode;
    }

    public UniqueFileResolver getResolver() {
        return resolver;
    }

    public void setResolver(UniqueFileResolver resolver) {
        this.resolver = resolver;
    }

    public RecursiveCopier.ErrorHandler2 getCopier() {
        return copier;
    }

    public void setCopier(RecursiveCopier.ErrorHandler2 copier) {
        this.copier = copier;
    }

    /** How the deleters that FileWriterFactory opens remove a file. */
    public FileDeleter.DeleteStrategy getDeleteStrategy() {
        return deleteStrategy;
    }

    /** A deleter of this one file under these settings. */
    public FileDeleter forFile(File file) {
        return new FileDeleter(this, new File[]{file});
    }
}
