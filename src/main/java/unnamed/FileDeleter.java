/*
 * Deletes a set of files through a pluggable strategy, by default removing plain files or whole
 * directories. deleteFile reports success to onDeleted and failure to onError, then rethrows any
 * thrown error unchecked. deleteAll works through getFiles in order, and tryDeleteAll turns any
 * throw into null.
 */
package unnamed;

import java.io.File;

public class FileDeleter extends FileOperation2 {
    public DeleteStrategy deleteStrategy;
    public FileDeleter(FileSettings settings, File[] files) {
        super(settings, files);
    }

    /**
     * Creates and keeps the default strategy on first call when none was set.
     */
    public final DeleteStrategy getDeleteStrategy() {
        return deleteStrategy == null ?
                deleteStrategy = new DefaultDeleteStrategy() : deleteStrategy;
    }
    public final FileDeleter withListener(DeleteListener listener) {
        return this;
    }

    public void onDeleted(File file) {
    }
    public void onError(File file, Throwable error) {
    }

    public final boolean deleteFile(File file) {
        Throwable error = null;
        boolean deleted = false;
        try {
            deleted = this.getDeleteStrategy().delete(this, file);
        } catch(Throwable e) {
            error = e;
        }
        // Success needs no exception and a true result; a plain false still calls onError, with a
        // null error.
        if(error == null && deleted) {
            this.onDeleted(file);
            return true;
        }
        this.onError(file, error);
        if(error != null) {
            // rethrow throws the original Throwable as is, so checked exceptions pass through
            // undeclared.
            throw rethrow(error);
        }
        return false;
    }

    public final FileDeleter setDeleteStrategy(DeleteStrategy deleteStrategy) {
        this.deleteStrategy = deleteStrategy;
        return this;
    }

    public final boolean[] deleteAll() {
        final boolean[] res = new boolean[getFiles().length];
        int i = 0;
        for(File file : getFiles()) {
            // The first file that throws ends the loop, so later files are not attempted.
            res[i++] = deleteFile(file);
        }
        return res;
    }
    public final boolean[] tryDeleteAll() {
        try {return deleteAll();}catch(Throwable ignore) {return null;}
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class DefaultDeleteStrategy implements DeleteStrategy {
        @Override
        public boolean delete(FileDeleter deleter, File file) {
            File target = file; {
                if(target.isDirectory()) {
                    FileDeleter2.deleteDirectory(target);
                } else target.delete();
                // Success is judged by the path no longer existing.
                return !target.exists();
            }
        }
    }

    public interface DeleteListener {}
    public interface DeleteStrategy {
        boolean delete(FileDeleter copier, File target);
    }
}
