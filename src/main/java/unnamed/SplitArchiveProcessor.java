package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import kotlin.io.FilesKt;

/**
 * Moves each file of the operation to its destination: a rename, or a copy and delete where the
 * rename fails. An existing destination is handled by the operation's mode, like a copy.
 */
public final class SplitArchiveProcessor extends FileOperation2 {
    public Listener listener;
    public Object tag;

    public SplitArchiveProcessor(FileSettings settings, File[] roots) {
        super(settings, roots);
    }

    public interface Listener {
        default void onFileMoved(SplitArchiveProcessor processor, File src, File dest) {
        }

        default void onFileMoveFailed(SplitArchiveProcessor processor, File src, File dest, Throwable error) {
        }
    }

    public final SplitArchiveProcessor setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public final SplitArchiveProcessor setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public final Object getTag() {
        return tag;
    }

    /**
     * dests line up one-to-one with getFiles(). A slot is null where the mode skipped an existing
     * destination; the first failure stops the rest and is rethrown.
     */
    public final File[] moveTo(File... dests) {
        File[] files = getFiles();
        if (files.length != dests.length) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        File[] moved = new File[files.length];
        for (int i = 0; i < files.length; i++) {
            moved[i] = move(files[i], dests[i]);
        }
        return moved;
    }

    public final File move(File src, File dest) {
        try {
            if (!src.exists()) {
                throw new FileNotFoundException("Src item " + src + " does not exist");
            }
            File out = dest;
            // The mode decides only for a destination that is already there.
            if (dest.exists()) {
                FileCopier copier = process(dest);
                out = copier != null ? copier.copyByMode(src) : dest;
                if (out == null) {
                    return null;
                }
            }
            File parent = out.getParentFile();
            if (parent != null) {
                FileUtils.ensureDirectory(parent, false, 1, null);
            }
            if (!FileMover.INSTANCE.move(src, out)) {
                FilesKt.copyRecursively(src, out, false, (file, e) -> { throw sneakyThrow(e); });
                if (!FilesKt.deleteRecursively(src)) {
                    throw new IOException("Could not delete " + src + " after copying it to " + out);
                }
            }
            Listener listener = this.listener;
            if (listener != null) {
                listener.onFileMoved(this, src, out);
            }
            return out;
        } catch (Throwable e) {
            Listener listener = this.listener;
            if (listener != null) {
                listener.onFileMoveFailed(this, src, dest, e);
            }
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
